/*
 * Loads test-vector files from classpath resources and decodes their JSON with circe. Each
 * TestvectorOps object ties one decoded type to one resource directory, and every read or parse
 * goes through its path before reaching the shared readers. The trace_transitions and
 * trace_genesis objects point at the same directories but decode them as StateTransition and
 * GenesisState. The trie object decodes List[Entry].
 */
package pellebex

import io.circe.Decoder
import io.circe.parser.decode
import pellebex.trie.Entry
import org.jam4s.node.api.circe.instances.all.given
import org.jam4s.node.api.duna2.{GenesisState, StateTransition}

import scala.io.Source
import scala.util.Using

package object files {

  // File names 00000001.json to 00000100.json
  val all: List[String] = (1 to 100)
    .map {
      i =>traceFileName(i)
    }.toList

  /**
   * The %08d format zero-pads to eight digits, so 42 becomes 00000042.json.
   */
  private[files] def traceFileName(i: Int): String = f"$i%08d.json"

  /**
   * Parse and decoding failures come back as Left; only resource reading throws.
   */
  type Result[T] = Either[io.circe.Error, T]

  private[files] def readFile(filePath: String): String = {
    val source = Source.fromResource(filePath)
    try {
      // The lines are joined with "\n", so every line ending becomes "\n" and any trailing newline
      // is dropped.
      source.getLines().mkString("\n")
    } finally {
      source.close()
    }
  }

  private[files] def readBinFile(filePath: String): Array[Byte] = {
    Using.resource(
      getClass.getClassLoader.getResourceAsStream(filePath) match {
        // getResourceAsStream returns null for a missing resource, so this is turned into an
        // exception naming the path.
        case null => throw new IllegalArgumentException(s"Resource not found: $filePath")
        case is => is
      }
    ) { inputStream =>
      // Using.resource closes the stream whether readAllBytes returns or throws.
      inputStream.readAllBytes()
    }
  }

  trait TestvectorOps[T: Decoder] {
    /**
     * Turns a bare file name into a path relative to the classpath root.
     */
    def path(fileName: String): String

    final def readFile(fileName: String): String = files.readFile(path(fileName))

    final def readBinFile(fileName: String): Array[Byte] = files.readBinFile(path(fileName))

    /**
     * The Decoder[T] comes from the context bound on the trait.
     */
    final def parse(json: String): Result[T] = decode[T](json)

    final def parseFile(fileName: String): Result[T] = parse(readFile(fileName))
  }

  object trace_transitions {

    object safrole extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/safrole/$fileName"
    }

    object fallback extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/fallback/$fileName"
    }

    object preimages extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/preimages/$fileName"
    }

    object preimages_light extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/preimages_light/$fileName"
    }

    object storage extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/storage/$fileName"
    }

    object storage_light extends TestvectorOps[StateTransition] {
      override def path(fileName: String): String = s"traces/storage_light/$fileName"
    }
  }

  object trace_genesis {
    object safrole extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/safrole/$fileName"
    }

    object fallback extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/fallback/$fileName"
    }

    object preimages extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/preimages/$fileName"
    }

    object preimages_light extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/preimages_light/$fileName"
    }

    object storage extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/storage/$fileName"
    }

    object storage_light extends TestvectorOps[GenesisState] {
      override def path(fileName: String): String = s"traces/storage_light/$fileName"
    }
  }

  object trie extends TestvectorOps[List[Entry]] {
    override def path(fileName: String): String = s"trie/$fileName"
  }
}
