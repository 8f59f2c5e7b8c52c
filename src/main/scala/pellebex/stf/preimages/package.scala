package pellebex.stf

import io.circe.*
import io.circe.generic.semiauto.*

package object preimages:

  /**
   * With no fields, the derived encoder always writes an empty JSON object.
   */
  case class PreimagesTestVector()

  object PreimagesTestVector:
    given encoder: Encoder[PreimagesTestVector] = deriveEncoder
    given decoder: Decoder[PreimagesTestVector] = deriveDecoder
