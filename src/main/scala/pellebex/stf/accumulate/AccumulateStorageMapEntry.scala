/*
 * Holds one storage key and its value as raw bytes, coded as a JSON object.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.*
import io.circe.*

case class AccumulateStorageMapEntry(
   key: ByteArray,
   value: ByteArray
)

object AccumulateStorageMapEntry:
  given encoder: Encoder[AccumulateStorageMapEntry] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateStorageMapEntry] = Decoder.derived
