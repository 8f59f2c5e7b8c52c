/*
 * Gathers slot, entropy, ready queue, accumulated byte arrays, privileges, statistics and accounts
 * into one JSON-codable state.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.*
import org.jam4s.node.api.v1
import io.circe.*

case class AccumulateState(
    slot: Int,
    entropy: ByteArray,
    ready_queue: List[List[v1.ReadyRecord]],
    accumulated: List[List[ByteArray]],
    privileges: v1.Privileges,
    statistics: List[v1.ServicesStatisticsMapEntry],
    accounts: List[AccumulateAccountMapEntry]
)

object AccumulateState:
  /**
   * Derived codecs use field names verbatim, so ready_queue stays snake_case in the JSON.
   */
  given encoder: Encoder[AccumulateState] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateState] = Decoder.derived
