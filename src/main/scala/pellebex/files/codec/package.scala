/*
 * Binds each codec test-vector type to a circe Decoder and to one of two directories, codec/full
 * or codec/tiny. The two traits decide how a file name becomes a relative path. Each object below
 * pairs one decoded type with one of those traits, so the same thirteen names appear once per
 * directory. Objects are reached as, for example, full.header or tiny.header and differ only in
 * their path prefix.
 */
package pellebex.files

import org.jam4s.node.api.circe.instances.all.*
import org.jam4s.node.api.v1.{Assurance, Block, Disputes, Extrinsic, Guarantee, Header, PreImageWithServiceIndex, RefineContext, TicketEnvelope, WorkItem, WorkPackage, WorkReport, WorkResult}
import io.circe.Decoder

package object codec:

  /**
   * The Decoder context bound is checked where each object is defined, so every target type below
   * needs a Decoder in implicit scope at that point.
   */
  trait CodecFullTestvectorOps[T: Decoder] extends TestvectorOps[T]:
    /**
     * The name is appended with no check, so "header.json" becomes "codec/full/header.json" and an
     * empty name gives "codec/full/".
     */
    override def path(fileName: String): String = s"codec/full/$fileName"

  trait CodecTinyTestvectorOps[T: Decoder] extends TestvectorOps[T]:
    /**
     * This gives the same result as the full variant but with a tiny prefix, so "header.json"
     * becomes "codec/tiny/header.json".
     */
    override def path(fileName: String): String = s"codec/tiny/$fileName"

  object full:
    /**
     * Listing TestvectorOps before the trait changes nothing, because the trait comes later in
     * linearization and its path override is the one in effect. Objects typed as List decode a
     * sequence, so their vectors must decode as arrays.
     */
    object assurances         extends TestvectorOps[List[Assurance]] with CodecFullTestvectorOps[List[Assurance]]
    object block              extends TestvectorOps[Block] with CodecFullTestvectorOps[Block]
    object disputes_extrinsic extends TestvectorOps[Disputes] with CodecFullTestvectorOps[Disputes]
    object extrinsic          extends TestvectorOps[Extrinsic] with CodecFullTestvectorOps[Extrinsic]
    object guarantees_extrinsic extends TestvectorOps[List[Guarantee]]  with CodecFullTestvectorOps[List[Guarantee]]
    object header             extends TestvectorOps[Header] with CodecFullTestvectorOps[Header]
    object preimages_extrinsic extends TestvectorOps[List[PreImageWithServiceIndex]] with CodecFullTestvectorOps[List[PreImageWithServiceIndex]]
    object refine_context     extends TestvectorOps[RefineContext]  with CodecFullTestvectorOps[RefineContext]
    object tickets_extrinsic  extends TestvectorOps[List[TicketEnvelope]]  with CodecFullTestvectorOps[List[TicketEnvelope]]
    object work_item          extends TestvectorOps[WorkItem] with CodecFullTestvectorOps[WorkItem]
    object work_package       extends TestvectorOps[WorkPackage] with CodecFullTestvectorOps[WorkPackage]
    object work_report        extends TestvectorOps[WorkReport] with CodecFullTestvectorOps[WorkReport]
    object work_result        extends TestvectorOps[WorkResult] with CodecFullTestvectorOps[WorkResult]

  object tiny:
    /**
     * Each entry mirrors the full object of the same name, so one vector name resolves to both a
     * tiny path and a full path with identical decoding.
     */
    object assurances         extends TestvectorOps[List[Assurance]]  with CodecTinyTestvectorOps[List[Assurance]]
    object block              extends TestvectorOps[Block] with CodecTinyTestvectorOps[Block]
    object disputes_extrinsic extends TestvectorOps[Disputes] with CodecTinyTestvectorOps[Disputes]
    object extrinsic          extends TestvectorOps[Extrinsic]  with CodecTinyTestvectorOps[Extrinsic]
    object guarantees_extrinsic extends TestvectorOps[List[Guarantee]] with CodecTinyTestvectorOps[List[Guarantee]]
    object header             extends TestvectorOps[Header] with CodecTinyTestvectorOps[Header]
    object preimages_extrinsic extends TestvectorOps[List[PreImageWithServiceIndex]] with CodecTinyTestvectorOps[List[PreImageWithServiceIndex]]
    object refine_context     extends TestvectorOps[RefineContext]  with CodecTinyTestvectorOps[RefineContext]
    object tickets_extrinsic  extends TestvectorOps[List[TicketEnvelope]] with CodecTinyTestvectorOps[List[TicketEnvelope]]
    object work_item          extends TestvectorOps[WorkItem] with CodecTinyTestvectorOps[WorkItem]
    object work_package       extends TestvectorOps[WorkPackage] with CodecTinyTestvectorOps[WorkPackage]
    object work_report        extends TestvectorOps[WorkReport]  with CodecTinyTestvectorOps[WorkReport]
    object work_result        extends TestvectorOps[WorkResult] with CodecTinyTestvectorOps[WorkResult]
