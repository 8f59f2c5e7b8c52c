/*
 * Pairs a preimage hash with its blob bytes, coded as a JSON object with hash and blob fields.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.*
import io.circe.*

case class AccumulatePreimagesMapEntry(
  hash: ByteArray,
  blob: ByteArray
)

object AccumulatePreimagesMapEntry:
  given encoder: Encoder[AccumulatePreimagesMapEntry] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulatePreimagesMapEntry] = Decoder.derived
