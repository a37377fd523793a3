/*
 * Parses a sample feed from disk with RssReader and checks that each item's fields come back as
 * written, and that fields an item lacks stay null.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Paths;
import java.util.ArrayList;

import model.RssArgomenti;

import org.junit.Test;

public class RssReaderTest {

	private static String sample(String name) {
		// The path is relative to the working directory, so the test must run from the project
		// root; the file URI is passed to RssReader as the feed's address.
		return Paths.get("stubs/server/files", name).toUri().toString();
	}

	@Test
	public void rssReaderReadsEachItemAndLeavesMissingFieldsNull() throws Exception {
		ArrayList<RssArgomenti> items = new RssReader(sample("logistica.xml")).getItems();
		assertEquals(2, items.size());
		RssArgomenti first = items.get(0);
		assertEquals("Logistica: assemblea nazionale", first.getTitle());
		assertEquals("https://www.example.org/logistica/assemblea", first.getLink());
		// text split around an entity comes back whole
		assertEquals("Convocata l'assemblea nazionale dei delegati & delle delegate.", first.getDescription());
		assertEquals("Mon, 14 Dec 2026 09:00:00 +0100", first.getDate());
		assertEquals("logistica", first.getCategory());
		assertEquals("/documenti/logistica-assemblea.pdf", first.getEnclosure());
		// the channel's own title and link belong to no item
		assertEquals("Logistica: orari degli uffici", items.get(1).getTitle());
		// The second item has no link or enclosure, so both getters return null rather than an
		// empty string.
		assertNull(items.get(1).getLink());
		assertNull(items.get(1).getEnclosure());
	}
}
