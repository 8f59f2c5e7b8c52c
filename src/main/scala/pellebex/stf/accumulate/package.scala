/*
 * Puts ByteArray and v1 circe extension members in scope across this package.
 */
package pellebex.stf

import org.jam4s.node.api.circe.{ByteArrayExtensions, V1CirceExtensions}

package object accumulate extends ByteArrayExtensions with V1CirceExtensions
