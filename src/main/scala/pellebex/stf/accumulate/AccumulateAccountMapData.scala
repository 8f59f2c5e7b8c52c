/*
 * Holds one service account's info, storage key/value entries and preimages as a JSON-codable
 * record built from circe-derived codecs.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.v1
import io.circe.*

case class AccumulateAccountMapData(
   service: v1.ServiceInfo,
   storage: List[AccumulateStorageMapEntry],
   preimages: List[AccumulatePreimagesMapEntry]
)

object AccumulateAccountMapData:
  given encoder: Encoder[AccumulateAccountMapData] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateAccountMapData] = Decoder.derived
