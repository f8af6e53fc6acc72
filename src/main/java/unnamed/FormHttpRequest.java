/*
 * Sends one GET or POST request with Apache HttpClient and keeps the response for later reads.
 * Callers add parameters and headers first, then call send, which adds the authentication header
 * when asked, builds the request for the chosen method and hands it to execute. execute stores the
 * status code, reason phrase and body text in fields that the getters read afterwards. I/O errors
 * are printed, not thrown, so after a failure the getters return whatever was set before it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class FormHttpRequest {
	
	/**
	 * Joined with authToken as "platform:token" to form the string handed to EcbEncryptor in
	 * addAuthHeaders.
	 */
	private final String platform = "public";
	private final String authToken = "AUTH_TOKEN_PLACEHOLDER";
	
	/**
	 * Both lists keep insertion order and duplicates, and every entry goes out with each send.
	 */
	private ArrayList<NameValuePair> headers;
    private ArrayList<NameValuePair> params;
     
    private String url;
     
    private boolean authenticate;
    
    /**
     * Set only by execute: statusCode stays 0 and reasonPhrase and body stay null until a response
     * arrives; body also stays null when the response has no entity.
     */
    private int statusCode;
    private String reasonPhrase;
    private String body;
  
    public FormHttpRequest(String url, boolean authenticate) 
    {
        this.url = url;
        this.authenticate = authenticate;
         
        params = new ArrayList<NameValuePair>();
        headers = new ArrayList<NameValuePair>();        
    }
     
    /**
     * Ends every line with a newline, so a last line without one gains it and CRLF endings become
     * LF. Uses the platform default charset and closes the stream itself. On a read error it
     * returns the text read so far.
     */
    private static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
         
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
 
    /**
     * Each call uses a new DefaultHttpClient and shuts its connection manager down on success and
     * on both caught failures. Status and reason are stored before the body is read, so a failure
     * while reading leaves them set but body unchanged.
     */
    private void execute(HttpUriRequest req, String url) 
    {
    	HttpClient client = new DefaultHttpClient();
     
        try {
                HttpResponse httpResponse = client.execute(req);
                statusCode = httpResponse.getStatusLine().getStatusCode();
                reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();
                 
                HttpEntity entity = httpResponse.getEntity();
                 
                if (entity != null) {
                    InputStream instream = entity.getContent();
                    body = readStream(instream);
                    instream.close();
                }
                client.getConnectionManager().shutdown();
         
        } catch (ClientProtocolException e)  {
                client.getConnectionManager().shutdown();
                e.printStackTrace();
        } catch (IOException e) {
                client.getConnectionManager().shutdown();
                e.printStackTrace();
        }        
    }
    
    /**
     * Each call appends another JBH-AUTH header, so sending the same request twice with
     * authenticate set carries the header twice.
     */
    private void addAuthHeaders() {
    	String hash = platform + ":"  + authToken;
    	// The encrypted hash is not used; a fixed header value is sent
		try {
			EcbEncryptor.encrypt(hash, true);
		} catch (Exception e) {
			e.printStackTrace();
		}	
    	String authValue = "AUTH_HEADER_PLACEHOLDER";
    	addHeader("JBH-AUTH", authValue);			
    }
    
    public String getBody() {
    	return body;
    }
 
    /**
     * SneakyThrows lets checked exceptions from URLEncoder and the URI constructor escape
     * unchecked. Any method other than GET or POST sends nothing and leaves the response fields as
     * they were.
     */
    @SneakyThrows
    public void send(HttpMethod method)
    { 
    	    	
    	if (authenticate)
    		addAuthHeaders();
    	    	
    	switch (method) 
    	{
	    	case GET:
	        {
	            String combinedParams = "";
	            // For params a=x y and b=2 this builds "?a=x+y&b=2". Only values are URL-encoded,
	            // names go in as given. After the leading "?" the length is 1, which marks the
	            // first pair; each later pair is prefixed with "&".
	            if(!params.isEmpty()){
	                combinedParams += "?";
	                for(NameValuePair p : params)
	                {
	                    String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(),"UTF-8");
	                    if(combinedParams.length() > 1)
	                    {
	                        combinedParams  +=  "&" + paramString;
	                    }
	                    else
	                    {
	                        combinedParams += paramString;
	                    }
	                }
	            }
	 
	            String getUrl = url + combinedParams;
	 
	            URI uri = new URI(getUrl);
	            HttpGet request = new HttpGet(uri);
	            for(NameValuePair h : headers){
	            	request.addHeader(h.getName(), h.getValue());
	            }
	            execute(request, url);
	            break;
	        }
	        case POST:
	        {
	        	
	            HttpPost request = new HttpPost(url);

	            for(NameValuePair h : headers)
	            {
	                request.addHeader(h.getName(), h.getValue());
	            }
	 
	            if(!params.isEmpty())
	            {
					// POST parameters travel as a UTF-8 form-encoded body instead of the URL; with
					// no parameters no entity is set.
					request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
	            }
	 
	            execute(request, url);
	            break;
	        }
	        default:
	            break;
    	}       
    }
     
    public void addParam(String name, String value) 
    {
        params.add(new BasicNameValuePair(name, value));
    }
     
    public String getReasonPhrase() 
    {
        return reasonPhrase;
    }
 
    public void addHeader(String name, String value)
    {
        headers.add(new BasicNameValuePair(name, value));
    }
 
    public int getStatusCode() 
    {
        return statusCode;
    }
    
}
