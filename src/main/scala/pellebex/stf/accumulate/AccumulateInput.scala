/*
 * Carries a slot number and the list of work reports, coded to and from JSON by derived codecs.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.v1
import io.circe.*

case class AccumulateInput(
    slot: Int,
    reports: List[v1.WorkReport]
)

object AccumulateInput:
  given encoder: Encoder[AccumulateInput] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateInput] = Decoder.derived
