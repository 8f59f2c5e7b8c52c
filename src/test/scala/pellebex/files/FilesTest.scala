/*
 * JUnit tests that read sample vectors through the pellebex.files accessors and compare what they
 * decode to with values known from those files. The tests cover raw text and bytes, a codec block,
 * an accumulate vector that must re-encode to its own JSON, the AccumulateOutput decoding rules,
 * trace steps, trie entries with their cats Eq and Show instances, and failing input. A decode
 * that returns Left is turned into a thrown exception by toTry.get, so it fails the test.
 */
package pellebex.files

import cats.syntax.all.*
import io.circe.parser.decode
import io.circe.syntax.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import pellebex.stf.accumulate.AccumulateOutput

class FilesTest:

  @Test def rawReads(): Unit =
    assertTrue(trie.readFile("trie.json").startsWith("[{\"input\""))
    // readBinFile gives the raw bytes; Byte is signed, so the file bytes 0xfe and 0xff show up as
    // -2 and -1.
    assertArrayEquals(Array[Byte](0, 1, -2, -1), codec.tiny.block.readBinFile("block.bin"))
    // A missing resource throws instead of returning a Left, and the message gives the path from
    // the resource root, so this accessor reads under codec/tiny.
    val missing = assertThrows(classOf[IllegalArgumentException], () => codec.tiny.block.readBinFile("none.bin"))
    assertEquals("Resource not found: codec/tiny/none.bin", missing.getMessage)

  @Test def codecBlock(): Unit =
    val block = codec.tiny.block.parseFile("block.json").toTry.get
    assertEquals(7, block.header.slot)
    assertEquals(2, block.header.epoch_mark.get.validators.size)
    // A tickets_mark that is absent or null in the file decodes to None.
    assertEquals(None, block.header.tickets_mark)
    // ByteArray prints as 0x plus hex, so lists of hashes are checked through their text.
    assertEquals("List(0x0b, 0x0c)", block.header.offenders_mark.toString)
    val ext = block.extrinsic
    assertEquals(List(0, 1), ext.tickets.map(_.attempt))
    // An empty blob prints as 0x, so the string "0x" decodes to zero bytes.
    assertEquals("List(0x1234, 0x)", ext.preimages.map(_.blob).toString)
    assertEquals(List(0, 1), ext.guarantees.map(_.report.core_index))
    assertEquals(List(0, 1), ext.guarantees.head.signatures.map(_.validator_index))
    // {"ok": hex} gives Ok, while a lone other key such as panic gives Err carrying that key.
    assertEquals("List(Ok(0xaa), Err(panic))", ext.guarantees.head.report.results.map(_.result).toString)
    assertEquals(List(0, 1), ext.assurances.map(_.validator_index))
    assertEquals(List(true, false), ext.disputes.verdicts.head.votes.map(_.vote))
    assertEquals("List(0x43)", ext.disputes.culprits.map(_.key).toString)
    assertEquals(List(false), ext.disputes.faults.map(_.vote))

  @Test def accumulateVectorRoundTrips(): Unit =
    val name = "enqueue_and_unlock_simple-1.json"
    val vector = stf.accumulate.tiny.parseFile(name).toTry.get
    assertEquals(List(1, 2), vector.input.reports.map(_.core_index))
    assertEquals(List(1, 0), vector.pre_state.ready_queue.map(_.size))
    assertEquals(List(100L, 200L), vector.pre_state.privileges.always_acc.map(_.gas))
    assertEquals(List(1, 2), vector.pre_state.accounts.map(_.id))
    assertEquals(10000000000L, vector.pre_state.accounts.head.data.service.balance)
    assertEquals("AccumulateStorageMapEntry(0x03,0x)", vector.pre_state.accounts.head.data.storage(1).toString)
    assertEquals("Ok(0x0f)", vector.output.toString)
    // The parsed file must equal the re-encoded vector, so any field the file has but the types
    // drop would fail here.
    assertEquals(io.circe.parser.parse(stf.accumulate.tiny.readFile(name)), Right(vector.asJson))

  @Test def accumulateOutputRules(): Unit =
    assertEquals("Right(Ok(0x01))", decode[AccumulateOutput]("""{"ok":"0x01"}""").toString)
    // {"err":null} and an empty object both give the single Err value.
    assertEquals(Right(AccumulateOutput.Err), decode[AccumulateOutput]("""{"err":null}"""))
    assertEquals(Right(AccumulateOutput.Err), decode[AccumulateOutput]("{}"))
    // An ok value that lacks the 0x prefix or has bad hex fails the whole decode; it does not fall
    // back to Err.
    assertTrue(decode[AccumulateOutput]("""{"ok":"01"}""").isLeft)
    assertTrue(decode[AccumulateOutput]("""{"ok":"0xzz"}""").isLeft)

  @Test def traces(): Unit =
    // The first name in all picks the trace step that is read.
    val step = trace_transitions.safrole.parseFile(all.head).toTry.get
    assertEquals("0xa0", step.pre_state.state_root.toString)
    assertEquals(1, step.block.header.slot)
    assertEquals(2, step.post_state.keyvals.size)
    val genesis = trace_genesis.safrole.parseFile("genesis.json").toTry.get
    assertEquals(List(0, 1), genesis.header.tickets_mark.get.map(_.attempt))
    assertEquals("List(0x01, 0x03)", genesis.state.keyvals.map(_.key).toString)

  @Test def trieEntries(): Unit =
    val entries = trie.parseFile("trie.json").toTry.get
    assertEquals(Map("00" -> "01", "02" -> ""), entries.head.input)
    // === and =!= come from the cats Eq instance for the trie entry.
    assertTrue(entries.head === entries.head.copy())
    assertTrue(entries.head =!= entries(1))
    assertEquals("Entry(input = Map(00 -> 01, 02 -> ), output = aa)", entries.head.show)

  @Test def malformedAndWrongShapeAreLeft(): Unit =
    // Text that is not JSON gives ParsingFailure, while valid JSON of the wrong shape gives
    // DecodingFailure; both come back on the Left.
    assertTrue(trie.parse("[{").left.exists(_.isInstanceOf[io.circe.ParsingFailure]))
    assertTrue(trie.parse("""[{"input":{}}]""").left.exists(_.isInstanceOf[io.circe.DecodingFailure]))
    assertTrue(codec.tiny.block.parse("""{"header":1}""").isLeft)
