package pellebex

/** Loads a few of the sample vectors in src/test/resources through pellebex.files and prints them. */
object Example:
  def main(args: Array[String]): Unit =
    println(files.codec.tiny.block.parseFile("block.json").map(_.header))
    println(files.stf.accumulate.tiny.parseFile("enqueue_and_unlock_simple-1.json").map(_.output))
    println(files.trace_genesis.safrole.parseFile("genesis.json").map(_.state))
    println(files.trie.parseFile("trie.json"))
