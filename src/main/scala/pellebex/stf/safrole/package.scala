/*
 * Models one Safrole test vector as plain case classes: the input, the state before and after, and
 * the expected output, each with a circe encoder and decoder derived in its companion. Decoding a
 * vector runs the derived decoder of SafroleTestVector, which calls the givens for each field type
 * from these companions, from Output and from the imported jam4s instances.
 */
package pellebex.stf.safrole

import io.circe.*
import io.circe.derivation.*
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given
import pellebex.stf.Output

/**
 * Configuration.default keeps the field names as the JSON keys and ignores unknown keys.
 */
case class SafroleTestVector(
    input: SafroleInput,
    pre_state: SafroleState,
    output: Output[SafroleOutputData],
    post_state: SafroleState
)

object SafroleTestVector:
  /**
   * Derivation looks up a codec for each field at compile time, so every nested type needs a given
   * in scope here.
   */
  given encoder: Encoder[SafroleTestVector] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[SafroleTestVector] = ConfiguredDecoder.derived(using Configuration.default)

case class SafroleInput(slot: Int, entropy: ByteArray, extrinsic: List[v1.TicketEnvelope])

object SafroleInput:
  given encoder: Encoder[SafroleInput] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[SafroleInput] = ConfiguredDecoder.derived(using Configuration.default)

case class SafroleState(
    tau: Int,
    eta: List[ByteArray],
    lambda: List[v1.ValidatorData],
    kappa: List[v1.ValidatorData],
    gamma_k: List[v1.ValidatorData],
    iota: List[v1.ValidatorData],
    gamma_a: List[v1.TicketBody],
    gamma_s: v1.TicketsOrKeys,
    gamma_z: ByteArray,
    post_offenders: List[ByteArray]
)

object SafroleState:
  given encoder: Encoder[SafroleState] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[SafroleState] = ConfiguredDecoder.derived(using Configuration.default)

/**
 * Both fields are Options, so a null value or an absent key decodes as None.
 */
case class SafroleOutputData(epoch_mark: Option[v1.EpochMark], tickets_mark: Option[List[v1.TicketBody]])

object SafroleOutputData:
  given encoder: Encoder[SafroleOutputData] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[SafroleOutputData] = ConfiguredDecoder.derived(using Configuration.default)
