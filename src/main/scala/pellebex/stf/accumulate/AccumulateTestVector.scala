/*
 * Bundles an input, the state before, the output and the state after as one JSON-codable test
 * vector.
 */
package pellebex.stf.accumulate

import io.circe.*

case class AccumulateTestVector(
    input: AccumulateInput,
    pre_state: AccumulateState,
    output: AccumulateOutput,
    post_state: AccumulateState
)

object AccumulateTestVector:
  given encoder: Encoder[AccumulateTestVector] = Encoder.AsObject.derived
  given decoder: Decoder[AccumulateTestVector] = Decoder.derived
