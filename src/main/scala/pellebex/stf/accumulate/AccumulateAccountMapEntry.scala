/*
 * Pairs a numeric id with its account data, encoded as a JSON object with fields id and data.
 */
package pellebex.stf.accumulate

import io.circe.*

case class AccumulateAccountMapEntry(
    id: Int,
    data: AccumulateAccountMapData
)

object AccumulateAccountMapEntry:
  given encoder: Encoder[AccumulateAccountMapEntry] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateAccountMapEntry] = Decoder.derived
