package pellebex.stf

import io.circe.*
import io.circe.syntax.*

/**
 * The output of an STF vector: {"ok": value} gives Ok, and an object without ok gives Err with its
 * "err" string.
 */
enum Output[+T]:
  case Ok(value: T)
  case Err(error: String)

object Output:
  given decoder[T: Decoder]: Decoder[Output[T]] = (c: HCursor) =>
    c.downField("ok").success match
      case Some(ok) => ok.as[T].map(Output.Ok(_))
      case None     => c.get[String]("err").map(Output.Err(_))

  given encoder[T: Encoder]: Encoder[Output[T]] with
    def apply(v: Output[T]): Json = v match
      case Output.Ok(value)  => Json.obj("ok" -> value.asJson)
      case Output.Err(error) => Json.obj("err" -> error.asJson)
