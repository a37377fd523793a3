package parser;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import model.RssArgomenti;

public class RssReader {

	private String rssUrl;

	public RssReader(String rssUrl) {
		this.rssUrl = rssUrl;
	}

	/**
	 * Parses the RSS 2.0 feed at the stored URL. Parser and I/O failures propagate to the caller.
	 */
	public ArrayList<RssArgomenti> getItems() throws Exception {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = factory.newSAXParser();
		RssParseHandler handler = new RssParseHandler();
		saxParser.parse(rssUrl, handler);
		return (ArrayList<RssArgomenti>) handler.getItems();
	}
}
