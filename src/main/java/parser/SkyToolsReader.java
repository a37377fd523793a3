/*
 * Fetches and parses the XML at the stored URL with SkyToolsParseHandler and returns its items.
 * Each getItems call reads the source again, and any parser or I/O exception goes to the caller.
 */
package parser;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import model.RssSkyTools;

public class SkyToolsReader {

	private String rssSkyUrl;

	public SkyToolsReader(String rssSkyUrl) {
		this.rssSkyUrl = rssSkyUrl;
	}

	public ArrayList<RssSkyTools> getItems() throws Exception {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = factory.newSAXParser();
		SkyToolsParseHandler handler = new SkyToolsParseHandler();
		saxParser.parse(rssSkyUrl, handler);
		return (ArrayList<RssSkyTools>) handler.getItems();
	}
}
