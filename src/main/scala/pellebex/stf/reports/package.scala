package pellebex.stf

import io.circe.*
import io.circe.generic.semiauto.*

package object reports:

  /**
   * With no fields, the derived encoder always writes an empty JSON object.
   */
  case class ReportsTestVector()

  object ReportsTestVector:
    given encoder: Encoder[ReportsTestVector] = deriveEncoder
    given decoder: Decoder[ReportsTestVector] = deriveDecoder
