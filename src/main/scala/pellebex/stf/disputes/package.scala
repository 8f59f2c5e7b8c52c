/*
 * Defines circe JSON codecs for disputes state-transition test vectors, each pairing an input and
 * pre-state with the expected output and post-state. Every companion derives its Encoder and
 * Decoder from the package-level default Configuration, plus the imported node API instances for
 * v1 types and ByteArray.
 */
package pellebex.stf.disputes

import io.circe.*
import io.circe.derivation.ConfiguredDecoder
import io.circe.derivation.ConfiguredEncoder
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given
import pellebex.stf.Output

/**
 * The default Configuration leaves member names untransformed, so snake_case fields such as
 * pre_state map to identically named JSON keys.
 */
given io.circe.derivation.Configuration = io.circe.derivation.Configuration.default

case class DisputesTestVector(
    input: DisputesInput,
    pre_state: DisputesState,
    output: Output[DisputesOutputData],
    post_state: DisputesState
)

object DisputesTestVector:
  /**
   * Derivation here needs a circe Configuration given in scope, or compilation fails.
   */
  given encoder: Encoder[DisputesTestVector] = ConfiguredEncoder.derived
  given decoder: Decoder[DisputesTestVector] = ConfiguredDecoder.derived

case class DisputesInput(disputes: v1.Disputes)

object DisputesInput:
  given encoder: Encoder[DisputesInput] = ConfiguredEncoder.derived
  given decoder: Decoder[DisputesInput] = ConfiguredDecoder.derived

/**
 * A None entry in rho encodes as JSON null, so list positions stay aligned.
 */
case class DisputesState(
    psi: v1.DisputesRecords,
    rho: List[Option[v1.AvailabilityAssignment]],
    tau: Int,
    kappa: List[v1.ValidatorData],
    lambda: List[v1.ValidatorData]
)

object DisputesState:
  given encoder: Encoder[DisputesState] = ConfiguredEncoder.derived
  given decoder: Decoder[DisputesState] = ConfiguredDecoder.derived

case class DisputesOutputData(offenders_mark: List[ByteArray])

object DisputesOutputData:
  given encoder: Encoder[DisputesOutputData] = ConfiguredEncoder.derived
  given decoder: Decoder[DisputesOutputData] = ConfiguredDecoder.derived
