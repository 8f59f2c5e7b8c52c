/*
 * Lists the safrole state-transition test vector names and defines two loaders, full and tiny,
 * both typed for SafroleTestVector. The loaders differ only in the directory prefix that path puts
 * before a file name.
 */
package pellebex.files.stf

import io.circe.Decoder

import pellebex.files.TestvectorOps
import pellebex.stf.safrole._

package object safrole {
  /**
   * Entries carry no directory; path in full would turn skip-epochs-1 into
   * stf/safrole/full/skip-epochs-1.
   */
  val files = List(
    "enact-epoch-change-with-no-tickets-1",
    "enact-epoch-change-with-no-tickets-2",
    "enact-epoch-change-with-no-tickets-3",
    "enact-epoch-change-with-no-tickets-4",
    "enact-epoch-change-with-padding-1",
    "publish-tickets-no-mark-1",
    "publish-tickets-no-mark-2",
    "publish-tickets-no-mark-3",
    "publish-tickets-no-mark-4",
    "publish-tickets-no-mark-5",
    "publish-tickets-no-mark-6",
    "publish-tickets-no-mark-7",
    "publish-tickets-no-mark-8",
    "publish-tickets-no-mark-9",
    "publish-tickets-with-mark-1",
    "publish-tickets-with-mark-2",
    "publish-tickets-with-mark-3",
    "publish-tickets-with-mark-4",
    "publish-tickets-with-mark-5",
    "skip-epoch-tail-1",
    "skip-epochs-1",
  )

  /**
   * The Decoder context bound means an implicit decoder for T must be in scope wherever this trait
   * is mixed in.
   */
  trait SafroleFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/safrole/full/$fileName"
  }

  object full
      extends TestvectorOps[SafroleTestVector]
      with SafroleFullTestvectorOps[SafroleTestVector]

  trait SafroleTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/safrole/tiny/$fileName"
  }

  /**
   * Mirrors full, except that path resolves names under the tiny directory.
   */
  object tiny
      extends TestvectorOps[SafroleTestVector]
      with SafroleTinyTestvectorOps[SafroleTestVector]
}
