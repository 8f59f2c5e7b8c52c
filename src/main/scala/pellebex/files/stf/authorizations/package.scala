/*
 * Groups the authorization test-vector names with two loaders, full and tiny, which both decode
 * AuthorizationsTestVector and differ only in the directory under stf/authorizations that their
 * path method returns.
 */
package pellebex.files.stf

import io.circe.Decoder
import pellebex.files.TestvectorOps
import pellebex.stf.authorizations.*

package object authorizations {

  val files = List(
    "progress_authorizations-1",
    "progress_authorizations-2",
    "progress_authorizations-3"
  )

  trait AuthorizationsFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    /**
     * Only prefixes the name, so progress_authorizations-1 becomes
     * stf/authorizations/full/progress_authorizations-1; no extension is added here.
     */
    override def path(fileName: String): String = s"stf/authorizations/full/${fileName}"
  }

  trait AuthorizationsTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/authorizations/tiny/${fileName}"
  }

  object full
      extends TestvectorOps[AuthorizationsTestVector]
      with AuthorizationsFullTestvectorOps[AuthorizationsTestVector]

  object tiny
      extends TestvectorOps[AuthorizationsTestVector]
      with AuthorizationsTinyTestvectorOps[AuthorizationsTestVector]
}
