/*
 * Maps bare statistics test-vector names to paths under stf/statistics, with one TestvectorOps
 * object for each of the full and tiny variants, both typed to StatisticsTestVector.
 */
package pellebex.files.stf

import io.circe.Decoder

import pellebex.files.TestvectorOps
import pellebex.stf.statistics._

package object statistics {
  /**
   * Bare names with no extension, e.g. stats_with_epoch_change-1 becomes
   * stf/statistics/tiny/stats_with_epoch_change-1.
   */
  val files = List(
    "stats_with_empty_extrinsic-1",
    "stats_with_epoch_change-1",
    "stats_with_some_extrinsic-1",
  )

  trait StatisticsFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    /**
     * Prefixes the bare name with the full directory, e.g. stats_with_empty_extrinsic-1 becomes
     * stf/statistics/full/stats_with_empty_extrinsic-1.
     */
    override def path(fileName: String): String =
      s"stf/statistics/full/$fileName"
  }

  /**
   * Compiles only if an implicit Decoder for StatisticsTestVector is in scope, as the trait's
   * context bound requires.
   */
  object full
      extends TestvectorOps[StatisticsTestVector]
      with StatisticsFullTestvectorOps[StatisticsTestVector]

  trait StatisticsTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String =
      s"stf/statistics/tiny/$fileName"
  }

  /**
   * Differs from full only in the directory segment.
   */
  object tiny
      extends TestvectorOps[StatisticsTestVector]
      with StatisticsTinyTestvectorOps[StatisticsTestVector]
}
