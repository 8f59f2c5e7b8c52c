/*
 * Describes the JSON shape of assurances state-transition test vectors: an input, the state before
 * and after, and the expected output, each a case class whose companion derives a circe encoder
 * and decoder. Decoding a vector goes through the companion codecs of the nested case classes and
 * the imported given instances for ByteArray and the v1 types, so those imports must stay in
 * scope.
 */
package pellebex.stf

import io.circe.*
import io.circe.derivation.{Configuration, ConfiguredEncoder, ConfiguredDecoder}
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given

package object assurances:

  case class AssurancesTestVector(
      input: AssurancesInput,
      pre_state: AssurancesState,
      output: Output[AssurancesOutputData],
      post_state: AssurancesState
  )

  object AssurancesTestVector:
    /**
     * Configuration.default keeps the field names as the JSON keys, and its decoder ignores
     * unknown keys.
     */
    given encoder: Encoder[AssurancesTestVector] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AssurancesTestVector] = ConfiguredDecoder.derived(using Configuration.default)

  /**
   * circe's Int decoder rejects a number outside the Int range, so an oversized slot fails
   * decoding rather than wrapping.
   */
  case class AssurancesInput(assurances: List[v1.Assurance], slot: Int, parent: ByteArray)

  object AssurancesInput:
    given encoder: Encoder[AssurancesInput] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AssurancesInput] = ConfiguredDecoder.derived(using Configuration.default)

  /**
   * Each list element is an assignment or JSON null, which decodes to None and encodes back to
   * null, so every position in the list is kept.
   */
  case class AssurancesState(
      avail_assignments: List[Option[v1.AvailabilityAssignment]],
      curr_validators: List[v1.ValidatorData]
  )

  object AssurancesState:
    given encoder: Encoder[AssurancesState] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AssurancesState] = ConfiguredDecoder.derived(using Configuration.default)

  case class AssurancesOutputData(reported: List[v1.WorkReport])

  object AssurancesOutputData:
    given encoder: Encoder[AssurancesOutputData] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AssurancesOutputData] = ConfiguredDecoder.derived(using Configuration.default)
