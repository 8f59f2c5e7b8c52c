/*
 * Maps history test vectors to and from JSON, each holding one input of hashes and reported work
 * packages plus the recent-blocks state before and after; every case class gets circe codecs
 * derived from one shared configuration.
 */
package pellebex.stf.history

import io.circe.*
import io.circe.derivation.ConfiguredDecoder
import io.circe.derivation.ConfiguredEncoder
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given

/**
 * The default configuration keeps member names as written, so JSON keys must equal field names
 * such as pre_state.
 */
given io.circe.derivation.Configuration = io.circe.derivation.Configuration.default

/**
 * The vectors' output is always null, so it is not kept.
 */
case class HistoryTestVector(input: HistoryInput, pre_state: HistoryState, post_state: HistoryState)

object HistoryTestVector:
  given encoder: Encoder[HistoryTestVector] = ConfiguredEncoder.derived
  given decoder: Decoder[HistoryTestVector] = ConfiguredDecoder.derived

case class HistoryInput(
    header_hash: ByteArray,
    parent_state_root: ByteArray,
    accumulate_root: ByteArray,
    work_packages: List[v1.ReportedWorkPackage]
)

object HistoryInput:
  /**
   * Codecs for ByteArray and the v1 fields come from the imported given instances.
   */
  given encoder: Encoder[HistoryInput] = ConfiguredEncoder.derived
  given decoder: Decoder[HistoryInput] = ConfiguredDecoder.derived

case class HistoryState(beta: v1.RecentBlocks)

object HistoryState:
  given encoder: Encoder[HistoryState] = ConfiguredEncoder.derived
  given decoder: Decoder[HistoryState] = ConfiguredDecoder.derived
