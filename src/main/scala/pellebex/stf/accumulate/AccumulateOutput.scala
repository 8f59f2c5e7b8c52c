/*
 * Either an ok byte array or an error, with hand-written JSON codecs writing {"ok": bytes} or
 * {"err": null}.
 */
package pellebex.stf.accumulate

import org.jam4s.node.api.*
import io.circe.*
import io.circe.syntax.*

enum AccumulateOutput:
  case Ok(value: ByteArray)
  case Err

object AccumulateOutput:
  given accumulateOutputDecoder: Decoder[AccumulateOutput] = (c: HCursor) =>
    // Any object without an ok field decodes as Err, and a malformed ok value fails decoding.
    c.downField("ok").success match
      case Some(ok) => ok.as[ByteArray].map(AccumulateOutput.Ok(_))
      case None     => Right(AccumulateOutput.Err)

  given accumulateOutputEncoder: Encoder[AccumulateOutput] with
    def apply(v: AccumulateOutput): Json = v match
      case AccumulateOutput.Ok(value) => Map("ok" -> value.asJson).asJson
      case AccumulateOutput.Err       => Map("err" -> Json.Null).asJson
