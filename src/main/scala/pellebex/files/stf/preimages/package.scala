/*
 * Lists eight preimage test vector names and provides full and tiny objects, both typed to
 * PreimagesTestVector, that map a name to a relative path under stf/preimages.
 */
package pellebex.files.stf

import pellebex.files.TestvectorOps
import io.circe.Decoder

import pellebex.stf.preimages._

package object preimages {

  val files = List(
    "preimage_needed-1",
    "preimage_needed-2",
    "preimage_not_needed-1",
    "preimage_not_needed-2",
    "preimages_order_check-1",
    "preimages_order_check-2",
    "preimages_order_check-3",
    "preimages_order_check-4"
  )

  trait PreimagesFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    /**
     * The T: Decoder context bound requires an implicit circe Decoder for T wherever the trait is
     * mixed in.
     */
    override def path(fileName: String): String = s"stf/preimages/full/$fileName"
  }

  trait PreimagesTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/preimages/tiny/$fileName"
  }

  /**
   * Listing the trait after TestvectorOps puts its path override last in linearization, so this
   * object resolves names under stf/preimages/full.
   */
  object full
      extends TestvectorOps[PreimagesTestVector] with PreimagesFullTestvectorOps[PreimagesTestVector]

  object tiny
      extends TestvectorOps[PreimagesTestVector] with PreimagesTinyTestvectorOps[PreimagesTestVector]
  
}
