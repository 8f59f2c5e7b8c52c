/*
 * Case classes mirror the JSON layout of reports state-transition test vectors, each with circe
 * codecs derived from its field names, which stay in snake_case to match the JSON keys. A vector
 * pairs input guarantees, a slot and known package byte arrays with states before and after, plus
 * an Output wrapping ReportsOutputData. Nested v1 and ByteArray values use the given codecs
 * brought in by the wildcard jam4s instances import.
 */
package pellebex.stf

import io.circe.*
import io.circe.generic.semiauto.*
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given

package object reports:

  case class ReportsTestVector(
      input: ReportsInput,
      pre_state: ReportsState,
      output: Output[ReportsOutputData],
      post_state: ReportsState
  )

  object ReportsTestVector:
    /**
     * Derivation needs givens for ReportsInput, ReportsState and Output[ReportsOutputData] to
     * resolve here.
     */
    given encoder: Encoder[ReportsTestVector] = deriveEncoder
    given decoder: Decoder[ReportsTestVector] = deriveDecoder

  case class ReportsInput(guarantees: List[v1.Guarantee], slot: Int, known_packages: List[ByteArray])

  object ReportsInput:
    given encoder: Encoder[ReportsInput] = deriveEncoder
    given decoder: Decoder[ReportsInput] = deriveDecoder

  /**
   * Each avail_assignments element is an Option, so a JSON null decodes to None and keeps its list
   * position. auth_pools is a list of lists, one inner list of byte arrays per outer entry.
   */
  case class ReportsState(
      avail_assignments: List[Option[v1.AvailabilityAssignment]],
      curr_validators: List[v1.ValidatorData],
      prev_validators: List[v1.ValidatorData],
      entropy: List[ByteArray],
      offenders: List[ByteArray],
      recent_blocks: v1.RecentBlocks,
      auth_pools: List[List[ByteArray]],
      accounts: List[ReportsAccount],
      cores_statistics: List[v1.CoreActivityRecord],
      services_statistics: List[v1.ServicesStatisticsMapEntry]
  )

  object ReportsState:
    given encoder: Encoder[ReportsState] = deriveEncoder
    given decoder: Decoder[ReportsState] = deriveDecoder

  case class ReportsAccount(id: Int, data: ReportsAccountData)

  object ReportsAccount:
    given encoder: Encoder[ReportsAccount] = deriveEncoder
    given decoder: Decoder[ReportsAccount] = deriveDecoder

  case class ReportsAccountData(service: v1.ServiceInfo)

  object ReportsAccountData:
    given encoder: Encoder[ReportsAccountData] = deriveEncoder
    given decoder: Decoder[ReportsAccountData] = deriveDecoder

  case class ReportsOutputData(reported: List[v1.SegmentRootLookupItem], reporters: List[ByteArray])

  object ReportsOutputData:
    given encoder: Encoder[ReportsOutputData] = deriveEncoder
    given decoder: Decoder[ReportsOutputData] = deriveDecoder
