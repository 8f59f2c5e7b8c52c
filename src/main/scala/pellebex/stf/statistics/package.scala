/*
 * Models one statistics test vector: the block input and the validator statistics state before and
 * after it, with circe codecs derived in each companion. The single StatisticsState codec reads
 * both pre_state and post_state, so the two must share one JSON shape.
 */
package pellebex.stf.statistics

import io.circe.*
import io.circe.derivation.*
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given

/**
 * The vectors' output is always null, so it is not kept. Configuration.default keeps the field
 * names as the JSON keys and ignores unknown keys.
 */
case class StatisticsTestVector(input: StatisticsInput, pre_state: StatisticsState, post_state: StatisticsState)

object StatisticsTestVector:
  given encoder: Encoder[StatisticsTestVector] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[StatisticsTestVector] = ConfiguredDecoder.derived(using Configuration.default)

/**
 * The whole extrinsic is read through the imported v1.Extrinsic decoder.
 */
case class StatisticsInput(slot: Int, author_index: Int, extrinsic: v1.Extrinsic)

object StatisticsInput:
  given encoder: Encoder[StatisticsInput] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[StatisticsInput] = ConfiguredDecoder.derived(using Configuration.default)

/**
 * Each list field decodes from a JSON array, and an empty array gives Nil.
 */
case class StatisticsState(
    vals_curr_stats: List[v1.ActivityRecord],
    vals_last_stats: List[v1.ActivityRecord],
    slot: Int,
    curr_validators: List[v1.ValidatorData]
)

object StatisticsState:
  given encoder: Encoder[StatisticsState] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[StatisticsState] = ConfiguredDecoder.derived(using Configuration.default)
