/*
 * Names four history test vectors and maps each name to a relative path under stf/history, using a
 * full object and a tiny object that differ only in the directory segment their path override
 * inserts.
 */
package pellebex.files.stf

import pellebex.files.TestvectorOps
import io.circe.Decoder

import pellebex.stf.history._

package object history {

  val files = List(
    "progress_blocks_history-1",
    "progress_blocks_history-2",
    "progress_blocks_history-3",
    "progress_blocks_history-4"
  )

  trait HistoryFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    /**
     * The name is appended unchanged with no extension, so full.path("progress_blocks_history-2")
     * yields "stf/history/full/progress_blocks_history-2".
     */
    override def path(fileName: String): String = s"stf/history/full/$fileName"
  }

  trait HistoryTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/history/tiny/$fileName"
  }

  object full
      extends TestvectorOps[HistoryTestVector] with HistoryFullTestvectorOps[HistoryTestVector]

  object tiny
      extends TestvectorOps[HistoryTestVector] with HistoryTinyTestvectorOps[HistoryTestVector]
  
}
