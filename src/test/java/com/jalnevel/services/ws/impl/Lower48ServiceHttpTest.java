/*
 * Publishes a service from Lower48Database.freshService over HTTP, using CXF's JAX-RS server
 * factory on a free local port. It checks what only the HTTP binding shows: form-encoded bodies
 * mapped to service parameters, a repeated form field bound as an array, and the CORS response
 * header. setUp and tearDown give each test its own server and a fresh database. The helpers send
 * requests with the JDK HttpClient and return the body as a string.
 */
package com.jalnevel.services.ws.impl;

import static com.jalnevel.services.ws.impl.Lower48Database.json;
import static com.jalnevel.services.ws.impl.Lower48Database.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.rs.security.cors.CrossOriginResourceSharingFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What only HTTP shows: Lower48Service published through CXF as the blueprint publishes it, with the CORS filter.
 */
public class Lower48ServiceHttpTest {

	private final HttpClient client = HttpClient.newHttpClient();
	private Server server;
	private String address;

	@Before
	public void setUp() throws Exception {
		// Port 0 makes the OS pick a free port; the socket is closed right away so CXF can bind
		// that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			address = "http://localhost:" + socket.getLocalPort() + "/lower48";
		}
		JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
		factory.setServiceBean(Lower48Database.freshService());
		// The CORS filter is registered as a provider; answersCrossOriginRequests depends on it.
		factory.setProviders(List.of(new CrossOriginResourceSharingFilter()));
		factory.setAddress(address);
		server = factory.create();
	}

	@After
	public void tearDown() {
		// Stopping the server frees the port before the next test publishes on a new one.
		server.destroy();
	}

	private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	private HttpResponse<String> get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(address + path)));
	}

	/**
	 * The caller passes the HTTP method and a body that is already URL-encoded, where + stands for
	 * a space and %40 for @.
	 */
	private HttpResponse<String> form(String method, String path, String body) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(address + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.method(method, HttpRequest.BodyPublishers.ofString(body)));
	}

	@Test
	public void addsAUserThenFindsItByIdAndByName() throws Exception {
		// corporation, state and planId are 1, naming seeded rows. The body is the new user's id
		// as text, which is 1 because the database is fresh.
		String userId = form("POST", "/user", "title=Mr&first=John&last=Smith&account=ACC-1&email=john%40example.com"
				+ "&password=secret&position=Geologist&corporation=1&address=100+Main+St&number=4B&city=Midland"
				+ "&state=1&zipcode=79701&planId=1").body();
		assertEquals("1", userId);
		// The user lookups answer with text holding field=value pairs rather than JSON, so only a
		// substring is checked.
		assertTrue(get("/user?user_id=1").body().contains("firstName=John"));
		assertTrue(get("/userByName?name=John&last=Smith").body().contains("userId=1"));
	}

	@Test
	public void addsAnAddressFromItsForm() throws Exception {
		String addressId = form("POST", "/address", "address=1+Oil+Rd&number=2&city=Odessa&state=2&zipcode=79761").body();
		// The state is read from the table to show that the form's state value was stored as
		// state_id 2.
		assertEquals("Odessa", query("SELECT city FROM addresses WHERE address_id = " + addressId));
		assertEquals("2", query("SELECT state_id FROM addresses WHERE address_id = " + addressId));
	}

	@Test
	public void addsAWellWithItsTwoLatLongValues() throws Exception {
		// latLong appears twice, and the two values bind to one two-element array that is stored
		// as a PostgreSQL point. The body is trimmed before it is used as an id.
		String wellId = form("POST", "/well", "api=42501&wellName=Smith+1H&intangiblePercentage=0.75&latLong=31.5&latLong=-102.25"
				+ "&drillingCost=4000000&completionCost=3000000&recompletionCost=500000&abandonmentCost=100000&operatorId=1"
				+ "&country=USA&stateId=1&basin=Permian&section=12&township=T2S&countyParish=Midland&measuredDepth=18000"
				+ "&trueVerticalDepth=9000&fluidType=Oil&drillTypeId=1&upperPerforation=9100&lowerPerforation=18000"
				+ "&perforatedIntervalLength=8900&horizontalLength=10000&selfCorrect=true&reserveTypeCodeId=1").body().trim();
		assertEquals("(31.5,-102.25)", query("SELECT latlong::text FROM wells WHERE well_id = " + wellId));
		assertEquals("Smith 1H", json(get("/well/" + wellId).body()).get("wellName").asText());
	}

	@Test
	public void answersCrossOriginRequests() throws Exception {
		// A plain GET carrying an Origin header; the filter is expected to answer with the
		// wildcard origin.
		HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(address + "/states")).header("Origin", "http://example.com"));
		assertEquals(200, response.statusCode());
		assertEquals("*", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
	}
}
