/*
 * Replacement for the game-account API server and the tracking server, which can't be had here.
 * One in-memory program on 127.0.0.1: {@code /api/auth/} and {@code /api/user/} take the JSON-RPC
 * style bodies the SDK posts (method, params, id) and answer {"result": ...} or
 * {"error": {code, subcode, message}}; {@code /track/<shortcut>/<group>/} takes tracking events
 * whose T-HASH header is the MD5 of their body.
 * Facebook and Google tokens are those the stand-ins in stubs/ make ("fbtest:ID:NONCE",
 * "gptest:ACCOUNT:NONCE"). It prints one line per request.
 * <p>
 * Run: {@code java stubserver.StubServer [port]}; tests start it with {@link #start(int)}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class StubServer {

	/** Tracking events received, each as "shortcut/group json". */
	public final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<String>());
	/** Emails a password reset was requested for. */
	public final List<String> passwordResets = Collections.synchronizedList(new ArrayList<String>());

	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	private static final Pattern PASSWORD = Pattern.compile("[0-9a-zA-Z!@#$%^&*+=\\-_?:;|]{6,30}");

	private final HttpServer server;
	private final List<Account> accounts = new ArrayList<Account>();
	private final Map<String, Account> sessions = new HashMap<String, Account>();
	private int nextUserId = 1;

	private static class Account {
		String userId;
		String email;
		String password;
		String facebookId;
		String facebookToken;
		String googleId;
		boolean guest;
	}

	/** A request that fails with the given code and subcode. */
	private static class ApiError extends Exception {
		final int code;
		final int subcode;

		ApiError(int code, int subcode, String message) {
			super(message);
			this.code = code;
			this.subcode = subcode;
		}
	}

	private StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", this::handleApi);
		server.createContext("/track/", this::handleTracking);
		server.start();
	}

	/** Starts the servers on the port, or on a free one for 0. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getApiUrl() {
		return "http://127.0.0.1:" + getPort() + "/api/";
	}

	public String getTrackingUrl() {
		return "http://127.0.0.1:" + getPort() + "/track/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("API server on " + stubServer.getApiUrl() + ", tracking on " + stubServer.getTrackingUrl());
	}

	private void handleTracking(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String body = read(exchange);
		// Each event carries the MD5 of its body in T-HASH; one that doesn't match is refused.
		if (!md5(body).equals(exchange.getRequestHeaders().getFirst("T-HASH"))) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			System.out.println("[tracking] refused, T-HASH does not match the body: " + body);
			return;
		}
		String event = path[path.length - 2] + "/" + path[path.length - 1] + " " + body;
		trackedEvents.add(event);
		System.out.println("[tracking] " + event);
		answer(exchange, "{}");
	}

	private void handleApi(HttpExchange exchange) throws IOException {
		JsonObject reply = new JsonObject();
		String method = "?";
		try {
			JsonObject request = JsonParser.parseString(read(exchange)).getAsJsonObject();
			method = request.get("method").getAsString();
			JsonObject params = request.has("params") ? request.getAsJsonObject("params") : new JsonObject();
			synchronized (this) {
				reply.add("result", call(exchange.getRequestURI().getPath(), method, params));
			}
			System.out.println("[api] " + method + " -> ok");
		} catch (ApiError e) {
			JsonObject error = new JsonObject();
			error.addProperty("code", e.code);
			error.addProperty("subcode", e.subcode);
			error.addProperty("message", e.getMessage());
			reply.add("error", error);
			System.out.println("[api] " + method + " -> error " + e.code + "/" + e.subcode);
		} catch (RuntimeException e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			System.out.println("[api] bad request: " + e);
			return;
		}
		answer(exchange, reply.toString());
	}

	private JsonElement call(String path, String method, JsonObject params) throws ApiError {
		if (path.endsWith("/auth/")) {
			if (string(params, "apiKey") == null) {
				throw new ApiError(1000, 1011, "Missing game API key");
			}
			switch (method) {
				case "Auth.Accounts.register": return register(params.getAsJsonObject("credentials"));
				case "Auth.Accounts.login": return login(params.getAsJsonObject("credentials"));
				case "Auth.Accounts.guest": return guest();
				case "Auth.Accounts.requestPasswordReset": return requestPasswordReset(string(params, "email"));
			}
		} else if (path.endsWith("/user/")) {
			switch (method) {
				case "User.Accounts.transform": return transform(session(params), params.getAsJsonObject("credentials"));
				case "User.Accounts.attachFacebook": return attachFacebook(session(params), string(params, "facebookAccessToken"));
				case "User.Details.getData": return getData(string(params, "accessToken"));
				case "User.Details.getFacebookFriendsList": return getFacebookFriends(session(params));
				case "User.Details.getFacebookAccessToken": return getFacebookAccessToken(session(params));
			}
		}
		throw new ApiError(0, 404, "Unknown method " + method);
	}

	// ---------------------------------------------------------------- auth

	private JsonElement register(JsonObject credentials) throws ApiError {
		String email = credential(credentials, "key");
		String password = credential(credentials, "secret");
		checkEmailAndPassword(email, password);
		if (findByEmail(email) != null) {
			throw new ApiError(1000, 1100, "Email address exists");
		}
		Account account = newAccount(false);
		account.email = email;
		account.password = password;
		return session(account, true);
	}

	private JsonElement login(JsonObject credentials) throws ApiError {
		String connector = credential(credentials, "connector");
		String key = credential(credentials, "key");
		if ("EP".equals(connector)) {
			Account account = findByEmail(key);
			if (account == null) {
				throw new ApiError(1000, 1200, "Account not found");
			}
			if (!account.password.equals(credential(credentials, "secret"))) {
				throw new ApiError(1000, 1201, "Invalid password");
			}
			return session(account, false);
		}
		if ("FB".equals(connector) || "GP".equals(connector)) {
			String identity = identity(connector, key);
			Account account = findByIdentity(connector, identity);
			if (account != null) {
				if ("FB".equals(connector)) {
					account.facebookToken = key;
				}
				return session(account, false);
			}
			account = newAccount(false);
			connect(account, connector, identity, key);
			return session(account, true);
		}
		throw new ApiError(1000, 1001, "Invalid connector");
	}

	private JsonElement guest() {
		return session(newAccount(true), true);
	}

	private JsonElement requestPasswordReset(String email) throws ApiError {
		if (findByEmail(email) == null) {
			throw new ApiError(1000, 1400, "Email does not exist");
		}
		passwordResets.add(email);
		return new JsonObject();
	}

	// ---------------------------------------------------------------- user

	private JsonElement transform(Account account, JsonObject credentials) throws ApiError {
		if (!account.guest) {
			throw new ApiError(1000, 1300, "Not a guest account");
		}
		String connector = credential(credentials, "connector");
		String key = credential(credentials, "key");
		if ("EP".equals(connector)) {
			String password = credential(credentials, "secret");
			checkEmailAndPassword(key, password);
			if (findByEmail(key) != null) {
				throw new ApiError(1000, 1305, "Email already exists");
			}
			account.email = key;
			account.password = password;
		} else if ("FB".equals(connector) || "GP".equals(connector)) {
			String identity = identity(connector, key);
			if (findByIdentity(connector, identity) != null) {
				throw new ApiError(1000, "FB".equals(connector) ? 1306 : 1307, connector + " is already connected for this game");
			}
			connect(account, connector, identity, key);
		} else {
			throw new ApiError(1000, 1001, "Invalid connector");
		}
		account.guest = false;
		sessions.values().removeIf(a -> a == account);
		return session(account, true);
	}

	private JsonElement attachFacebook(Account account, String facebookToken) throws ApiError {
		String identity = identity("FB", facebookToken);
		if (account.facebookId != null) {
			throw new ApiError(1000, 1501, "User has already a connected Facebook account");
		}
		if (findByIdentity("FB", identity) != null) {
			throw new ApiError(1000, 1500, "Facebook account is connected to another user");
		}
		connect(account, "FB", identity, facebookToken);
		return new JsonObject();
	}

	/** Takes a session token, or a Facebook token as that Facebook user's account. */
	private JsonElement getData(String accessToken) throws ApiError {
		Account account = sessions.get(accessToken);
		if (account == null && accessToken != null && accessToken.startsWith("fbtest:")) {
			account = findByIdentity("FB", identity("FB", accessToken));
		}
		if (account == null) {
			throw new ApiError(2000, 2005, "Access token has no data");
		}
		return userData(account, false);
	}

	/** The other accounts of this game that have a Facebook connection. */
	private JsonElement getFacebookFriends(Account account) {
		JsonArray friends = new JsonArray();
		for (Account other : accounts) {
			if (other != account && other.facebookId != null) {
				JsonObject friend = new JsonObject();
				friend.addProperty("id", other.facebookId);
				friend.addProperty("userId", other.userId);
				friends.add(friend);
			}
		}
		return friends;
	}

	private JsonElement getFacebookAccessToken(Account account) throws ApiError {
		if (account.facebookToken == null) {
			throw new ApiError(1000, 1007, "Missing Facebook access token");
		}
		return new Gson().toJsonTree(account.facebookToken);
	}

	// ---------------------------------------------------------------- helpers

	private Account newAccount(boolean guest) {
		Account account = new Account();
		account.userId = String.valueOf(nextUserId++);
		account.guest = guest;
		accounts.add(account);
		return account;
	}

	private static void connect(Account account, String connector, String identity, String token) {
		if ("FB".equals(connector)) {
			account.facebookId = identity;
			account.facebookToken = token;
		} else {
			account.googleId = identity;
		}
	}

	private JsonObject session(Account account, boolean isNew) {
		String accessToken = UUID.randomUUID().toString();
		sessions.put(accessToken, account);
		JsonObject result = new JsonObject();
		result.addProperty("accessToken", accessToken);
		result.addProperty("userId", account.userId);
		result.add("userData", userData(account, isNew));
		return result;
	}

	/** The user in CydevanUserModel's own field names, flags as 0/1. */
	private static JsonObject userData(Account account, boolean isNew) {
		JsonObject connections = new JsonObject();
		connections.addProperty("hasFacebook", account.facebookId != null ? 1 : 0);
		connections.addProperty("hasGplus", account.googleId != null ? 1 : 0);
		JsonObject facebookData = new JsonObject();
		facebookData.addProperty("id", account.facebookId != null ? account.facebookId : "");
		JsonObject gplusData = new JsonObject();
		gplusData.addProperty("id", account.googleId != null ? account.googleId : "");
		JsonObject user = new JsonObject();
		user.addProperty("userId", account.userId);
		user.addProperty("isGuest", account.guest ? 1 : 0);
		user.addProperty("isNew", isNew ? 1 : 0);
		user.add("connections", connections);
		user.add("facebookData", facebookData);
		user.add("gplusData", gplusData);
		return user;
	}

	private Account session(JsonObject params) throws ApiError {
		Account account = sessions.get(string(params, "accessToken"));
		if (account == null) {
			throw new ApiError(2000, 2005, "Access token has no data");
		}
		return account;
	}

	private Account findByEmail(String email) {
		for (Account account : accounts) {
			if (account.email != null && account.email.equalsIgnoreCase(email)) {
				return account;
			}
		}
		return null;
	}

	/** The account signed in with this Facebook ("FB") or Google ("GP") identity, or null. */
	private Account findByIdentity(String connector, String identity) {
		for (Account account : accounts) {
			if (identity.equals("FB".equals(connector) ? account.facebookId : account.googleId)) {
				return account;
			}
		}
		return null;
	}

	private static void checkEmailAndPassword(String email, String password) throws ApiError {
		if (email == null || password == null) {
			throw new ApiError(1000, 1002, "Missing credentials");
		}
		if (!EMAIL.matcher(email).matches()) {
			throw new ApiError(1000, 1005, "Invalid email address");
		}
		if (!PASSWORD.matcher(password).matches()) {
			throw new ApiError(1000, 1006, "Invalid password");
		}
	}

	/** The user id or account a stand-in's token stands for. */
	private static String identity(String connector, String token) throws ApiError {
		boolean facebook = "FB".equals(connector);
		if (token == null || token.isEmpty()) {
			throw new ApiError(1000, facebook ? 1007 : 1008, "Missing access token");
		}
		String[] parts = token.split(":");
		if (parts.length != 3 || !parts[0].equals(facebook ? "fbtest" : "gptest")) {
			throw new ApiError(facebook ? 3000 : 4000, facebook ? 3001 : 4001, "Error fetching user data by access token");
		}
		return parts[1];
	}

	private static String credential(JsonObject credentials, String name) throws ApiError {
		if (credentials == null) {
			throw new ApiError(1000, 1002, "Missing credentials");
		}
		return string(credentials, name);
	}

	private static String string(JsonObject object, String name) {
		JsonElement element = object.get(name);
		return element == null || element.isJsonNull() ? null : element.getAsString();
	}

	private static String read(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static String md5(String body) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
