package connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class CustomHttpClient {
	
	// Timeout millisecondi
    public final static int HTTP_TIMEOUT = 9000; 
    
    /**
     * Created lazily on first use and then shared by every request in the process.
     */
    private static HttpClient mHttpClient;

    public static HttpClient getHttpClient() {
    	if (mHttpClient == null) {
    		mHttpClient = new DefaultHttpClient();
		    final HttpParams parametri = mHttpClient.getParams();
		    // This applies to the client's HTTP content. The response reader below does not use
		    // it.
		    HttpProtocolParams.setContentCharset(parametri, "utf-8");
		    HttpConnectionParams.setConnectionTimeout(parametri, HTTP_TIMEOUT);
		    HttpConnectionParams.setSoTimeout(parametri, HTTP_TIMEOUT);
		    ConnManagerParams.setTimeout(parametri, HTTP_TIMEOUT);
    	}
    	return mHttpClient;
    }

    /**
     * Performs an HTTP Post request to the specified url with the
     * specified parameters.
     *
     * @param url The web address to post the request to
     * @param postParameters The parameters to send via the request
     * @return The result of the request
     * @throws Exception
     */
    public static String executeHttpPost(String url, ArrayList<NameValuePair> postParameters) throws Exception {
	    BufferedReader inForm = null;
	    try {
	    	HttpClient client = getHttpClient();
		    HttpPost richiesta = new HttpPost(url);
		    UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParameters);
		    richiesta.setEntity(formEntity);
		    HttpResponse risposta = client.execute(richiesta);
		    // No charset is given, so the body is decoded with the platform default.
		    inForm = new BufferedReader(new InputStreamReader(risposta.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			
			while ((line = inForm.readLine()) != null) {
                // Each line is followed by the platform separator, so a body "a\r\nb" comes back
                // as "a\nb\n" where the separator is "\n". An empty body returns "".
                sb.append(line + NL);
            }
			
            // Chiudi l'InputStream
            inForm.close();
			
			String result = sb.toString();
			return result;
	    }
	    catch(Exception ex) {
	        ex.printStackTrace();
	        throw ex;
	    }
	    finally {
	        if (inForm != null) {
	            try {
	                inForm.close();
	            } 
	            catch (IOException ioe) {
	                ioe.printStackTrace();
	            }
	         }
	      }
	   }
    
    /**
     * Performs an HTTP GET request to the specified url.
     *
     * @param url The web address to send the request to
     * @return The result of the request
     * @throws Exception
     */
    public static String executeHttpGet(String url) throws Exception {
	    BufferedReader inForm = null;
	    try {
	    	HttpClient client = getHttpClient();
		    HttpGet richiesta = new HttpGet(url);
            richiesta.setURI(new URI(url));
		    HttpResponse risposta = client.execute(richiesta);
		    inForm = new BufferedReader(new InputStreamReader(risposta.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			
			while ((line = inForm.readLine()) != null) {
                // Unlike the POST variant, the separator goes before each line: "a\nb" comes back
                // as "\na\nb", with a leading separator.
                sb.append(NL + line);
            }
			
            // Chiudi l'InputStream
            inForm.close();
			
			String risultato = sb.toString();
			return risultato;
	    }
	    finally {
	        if (inForm != null) {
	        	   try {
	               inForm.close();
	           } catch (IOException ioe) {
	               ioe.printStackTrace();
	           }
	         }
	      }
	   }

}
