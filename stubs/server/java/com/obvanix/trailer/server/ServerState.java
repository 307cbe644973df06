/*
 * Stand-in for the app's backend server (stubs/server), not the real service: its state, kept in
 * memory and seeded from stubs/server/seed.json, and the answer of every endpoint, computed from
 * that state and the request. The contract is ../shared/gaps/api.md.
 */
package com.obvanix.trailer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the app's backend: state and endpoints. Not thread-safe: the server serialises calls. */
final class ServerState {

	/** CheckDig's inner status and PostContentInfo.isLike. */
	static final int DUG = 39, NOT_DUG = 40;

	static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;

	/** A non-zero status of the envelope, with its reason. */
	static final class Fail extends RuntimeException {
		final int status;

		Fail(int status, String reason) {
			super(reason, null, false, false);
			this.status = status;
		}
	}

	/** A dig, reply or play of a user on a post; id is the reply's own post id. */
	record Act(int id, int userId, int postId, long time, String text) {
	}

	record Upload(String type, byte[] data) {
	}

	private final JsonObject seed;
	private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
	private final Map<Integer, Integer> postOfMovie = new HashMap<>();
	private final Map<Integer, JsonObject> specials = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> people = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> classes = new HashMap<>();
	private final JsonObject classDimension = new JsonObject();
	private final List<JsonObject> users = new ArrayList<>();
	private final Map<String, long[]> tokens = new HashMap<>();
	private final List<Act> digs = new ArrayList<>(), replies = new ArrayList<>(), plays = new ArrayList<>();
	private final Map<Integer, Integer> playViews = new HashMap<>();
	private final List<JsonObject> devices = new ArrayList<>();
	final Map<String, Upload> uploads = new HashMap<>();
	private int nextId = 1000;

	ServerState(Path seedFile) throws IOException {
		seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : seed.getAsJsonArray("posts")) {
			JsonObject p = e.getAsJsonObject();
			posts.put(num(p, "postId"), p);
			postOfMovie.put(num(p.getAsJsonObject("movieInfo"), "movieId"), num(p, "postId"));
		}
		for (JsonElement e : seed.getAsJsonArray("specials")) {
			specials.put(num(e.getAsJsonObject(), "specialId"), e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("people")) {
			people.put(num(e.getAsJsonObject(), "actorId"), e.getAsJsonObject());
		}
		// Class ids: dimension * 100 + index; index 0 of each list is the aggregate "all" entry.
		String[] dims = { "genre", "region", "year" };
		for (int d = 1; d <= dims.length; d++) {
			JsonArray names = seed.getAsJsonObject("classes").getAsJsonArray(dims[d - 1]), list = new JsonArray();
			for (int i = 0; i < names.size(); i++) {
				JsonObject c = new JsonObject();
				c.addProperty("classId", d * 100 + i);
				c.addProperty("className", names.get(i).getAsString());
				c.addProperty("classValue", i == 0 ? "" : names.get(i).getAsString());
				c.addProperty("classLevel", i == 0 ? -1 : 0);
				c.addProperty("classDimension", d);
				c.addProperty("classOrder", i);
				c.addProperty("classStatus", 1);
				list.add(c);
				classes.put(d * 100 + i, c);
			}
			classDimension.add(dims[d - 1], list);
		}
		for (JsonElement e : seed.getAsJsonArray("users")) {
			users.add(e.getAsJsonObject());
			nextId = Math.max(nextId, num(e.getAsJsonObject(), "userId") + 1);
		}
		for (JsonElement e : seed.getAsJsonArray("digs")) {
			digs.add(act(e.getAsJsonArray()));
		}
		for (JsonElement e : seed.getAsJsonArray("replies")) {
			replies.add(act(e.getAsJsonArray()));
		}
		for (JsonElement e : seed.getAsJsonArray("plays")) {
			plays.add(act(e.getAsJsonArray()));
		}
	}

	private Act act(JsonArray a) {
		return new Act(nextId++, a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsLong(),
				a.size() > 3 ? a.get(3).getAsString() : "");
	}

	/** The result of a JSON endpoint; throws Fail for a non-zero status (15 for an unknown path). */
	JsonElement call(String path, JsonObject body, String token) {
		int viewer = viewer(token);
		switch (path) {
		case "/NotifyDeviceActivated":
			devices.add(body);
			return obj("deviceCount", devices.size());
		case "/GetConfigs":
			return pageArray(seed.getAsJsonArray("configs").asList(), body);
		case "/GetBanners": {
			JsonArray out = new JsonArray();
			for (JsonElement e : seed.getAsJsonArray("banners")) {
				JsonObject b = e.getAsJsonObject().deepCopy();
				b.addProperty("bannerImgUrl", img("banner", out.size() + 1));
				out.add(b);
			}
			return out;
		}
		case "/GetSpecials": {
			List<JsonElement> list = new ArrayList<>();
			for (JsonObject s : specials.values()) {
				int style = num(s, "specialStyle");
				if (style >= 2 && style <= 4) { // the recommend tab's styles; 14 and 15 are the hot and coming-soon tabs
					list.add(special(s));
				}
			}
			return pageArray(list, body);
		}
		case "/GetPost":
			return post(existingPost(num(body, "postId")), viewer, 0);
		case "/GetSpecialMovies": {
			JsonObject s = specials.get(num(body, "specialId"));
			if (s == null) {
				throw new Fail(10, "no such special");
			}
			return posts(page(ids(s.getAsJsonArray("posts")), body), viewer, num(s, "specialId"));
		}
		case "/CheckDig":
			return obj("status", dug(num(body, "userId"), num(body, "postId")) ? DUG : NOT_DUG);
		case "/AddDig": {
			int user = me(token, body), postId = existingPost(num(body, "postId"));
			if (dug(user, postId)) {
				throw new Fail(4, "already dug");
			}
			digs.add(new Act(nextId++, user, postId, now(), ""));
			return obj("digNum", count(digs, postId));
		}
		case "/DeleteDig": {
			int user = me(token, body), postId = num(body, "postId");
			if (!digs.removeIf(a -> a.userId == user && a.postId == postId)) {
				throw new Fail(10, "not dug");
			}
			return obj("digNum", count(digs, postId));
		}
		case "/GetComments":
			return replies(page(newest(replies, -1), body), viewer);
		case "/GetMovieNotes":
			return movieNotes(body, viewer);
		case "/MovieCastInfo":
			return cast(num(body, "movieId"));
		case "/GetReplys": {
			int postId = existingPost(num(body, "postId"));
			List<Act> list = newest(replies, -1);
			list.removeIf(a -> a.postId != postId);
			return replies(page(list, body), viewer);
		}
		case "/AddReply": {
			int user = me(token, body), postId = existingPost(num(body, "parentId"));
			String text = str(body, "postContent");
			for (Act a : replies) {
				if (a.userId == user && a.postId == postId && a.text.equals(text)) {
					throw new Fail(4, "repeated posting");
				}
			}
			Act reply = new Act(nextId++, user, postId, now(), text);
			replies.add(reply);
			return obj("postId", reply.id);
		}
		case "/AddPlayHistory": {
			int user = me(token, body), postId = existingPost(num(body, "postId"));
			plays.add(new Act(nextId++, user, postId, now(), ""));
			return new JsonObject();
		}
		case "/UpdatePlayView":
			if (posts.containsKey(num(body, "postId"))) {
				playViews.merge(num(body, "postId"), 1, Integer::sum);
			}
			return new JsonArray();
		case "/GetHottestCasts": {
			JsonObject out = new JsonObject();
			out.add("directorList", actors(hottest(0).stream().limit(10).toList()));
			out.add("actorList", actors(hottest(1).stream().limit(10).toList()));
			out.add("actressList", actors(hottest(2).stream().limit(10).toList()));
			return out;
		}
		case "/GetHottestDirectors":
			return actors(page(hottest(0), body));
		case "/GetHottestActors":
			return actors(page(hottest(1), body));
		case "/GetHottestActresses":
			return actors(page(hottest(2), body));
		case "/GetActor":
			return actor(existingPerson(people.get(num(body, "actorId"))));
		case "/GetMovieByActor": {
			List<Integer> ids = new ArrayList<>();
			for (JsonElement w : existingPerson(people.get(num(body, "actorId"))).getAsJsonArray("works")) {
				ids.add(postOfMovie.get(w.getAsJsonArray().get(0).getAsInt()));
			}
			return posts(page(ids, body), viewer, 0);
		}
		case "/SearchActor": {
			String q = str(body, "condName").trim().toLowerCase(Locale.ROOT);
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject p : people.values()) {
				if ((str(p, "actorName") + "\n" + str(p, "actorAlias")).toLowerCase(Locale.ROOT).contains(q)) {
					found.add(p);
				}
			}
			found.sort(Comparator.comparingInt(p -> -num(p, "actorHottest")));
			return actors(found);
		}
		case "/GetActorSearchKeyword":
			return seed.getAsJsonArray("peopleKeywords").deepCopy();
		case "/GetSearchKeyword":
			return seed.getAsJsonArray("movieKeywords").deepCopy();
		case "/GetClasses":
			return classDimension.deepCopy();
		case "/SearchPosts":
			return searchPosts(body, viewer);
		case "/MyFavoritePosts":
			return userMovies(digs, me(token, body), body, viewer);
		case "/MyCommentPosts":
			return userMovies(replies, me(token, body), body, viewer);
		case "/MyPlayPosts":
			return userMovies(plays, me(token, body), body, viewer);
		case "/IsExist":
			return obj("status", user(str(body, "userName")) != null ? 3 : 5);
		case "/CheckNickname":
			return obj("status", nicknameTaken(str(body, "nickName").trim(), -1) ? 9 : 8);
		case "/Register":
			return register(body);
		case "/Login":
			return login(body);
		case "/ModifyPassword": {
			JsonObject u = user(str(body, "userName"));
			if (u == null || !u.has("password")) {
				throw new Fail(1, "no such user");
			}
			if (str(body, "verifyCode").trim().length() < 4) {
				throw new Fail(7, "bad verify code");
			}
			u.addProperty("password", str(body, "pwdHash").trim());
			return new JsonObject();
		}
		case "/Logout":
			auth(token);
			tokens.remove(token);
			return new JsonObject();
		case "/GetUserDetail":
			return userInfo(userById(me(token, body)));
		case "/UpdateUserInfo": {
			JsonObject u = userById(me(token, body));
			String nick = str(body, "nickName").trim();
			if (!nick.isEmpty()) {
				if (nicknameTaken(nick, num(u, "userId"))) {
					throw new Fail(23, "nickname taken");
				}
				u.addProperty("nickName", nick);
			}
			return new JsonObject();
		}
		case "/UpdateAvatar": {
			JsonObject u = userById(me(token, body));
			u.addProperty("avatarUrl", str(body, "avatarUrl"));
			return new JsonObject();
		}
		case "/appup/movie/CheckVersion": {
			JsonObject v = seed.getAsJsonObject("version"), out = new JsonObject();
			out.add("latestVersionCode", v.get("latestVersionCode"));
			out.add("latestVersion", v.get("latestVersion"));
			out.add("versionDesc", v.get("versionDesc"));
			out.addProperty("fullUrl", "{base}" + apkPath());
			return out;
		}
		default: // declared by the app but never requested (api.md §10), or unknown
			throw new Fail(15, "api not exist: " + path);
		}
	}

	// ---- posts, specials, search -------------------------------------------------------------

	private JsonObject post(int postId, int viewer, int specialId) {
		JsonObject p = posts.get(postId), m = p.getAsJsonObject("movieInfo").deepCopy();
		int movieId = num(m, "movieId");
		m.addProperty("moviePosterUrl", img("poster", movieId));
		m.addProperty("movieBackgroundUrl", img("backdrop", movieId));
		m.add("movieCountryList", new JsonArray());
		m.add("movieGenreList", new JsonArray());
		JsonObject editor = userById(num(seed, "editor")), o = new JsonObject();
		o.addProperty("postId", postId);
		o.addProperty("postTitle", str(m, "movieTitle"));
		o.addProperty("postTitlePinyin", str(m, "moviePinyin"));
		o.addProperty("postContent", str(m, "movieDesc"));
		o.add("postCreateTime", p.get("postCreateTime"));
		o.addProperty("userId", num(editor, "userId"));
		o.addProperty("postType", 0);
		o.addProperty("parentId", 0);
		o.addProperty("rootId", 0);
		o.addProperty("viewNum", views(postId));
		o.addProperty("replyNum", count(replies, postId));
		o.addProperty("digNum", count(digs, postId));
		o.addProperty("shareUrl", "{base}/page/movie/" + movieId);
		o.addProperty("userDisplayName", str(editor, "nickName"));
		o.addProperty("userAvatar", avatar(editor));
		o.addProperty("videoUrl", "{base}/video/trailer-" + movieId + ".mp4");
		o.addProperty("videoImageUrl", img("cover", movieId));
		o.add("videoDuration", p.get("videoDuration"));
		o.addProperty("isLike", dug(viewer, postId) ? DUG : NOT_DUG);
		o.add("movieInfo", m);
		JsonObject s = new JsonObject();
		s.addProperty("specialId", specialId);
		s.addProperty("movieId", movieId);
		s.addProperty("hortCoverUrl", img("cover", movieId));
		s.addProperty("vertCoverUrl", img("tile", movieId));
		s.add("createTime", specials.containsKey(specialId) ? specials.get(specialId).get("createTime") : p.get("postCreateTime"));
		o.add("movieSpecialInfo", s);
		return o;
	}

	private JsonArray posts(List<Integer> ids, int viewer, int specialId) {
		JsonArray out = new JsonArray();
		ids.forEach(id -> out.add(post(id, viewer, specialId)));
		return out;
	}

	private JsonObject special(JsonObject s) {
		JsonObject o = s.deepCopy();
		o.remove("posts");
		JsonArray urls = new JsonArray(), tiles = new JsonArray();
		urls.add(img("special", num(s, "specialId")));
		for (int postId : ids(s.getAsJsonArray("posts"))) {
			JsonObject m = posts.get(postId).getAsJsonObject("movieInfo"), t = new JsonObject();
			t.add("movieId", m.get("movieId"));
			t.addProperty("hortCoverUrl", img("cover", num(m, "movieId")));
			t.addProperty("vertCoverUrl", img("tile", num(m, "movieId")));
			t.add("movieTitle", m.get("movieTitle"));
			t.add("videoDuration", posts.get(postId).get("videoDuration"));
			t.add("movieRating", m.get("movieRating"));
			t.addProperty("postId", postId);
			tiles.add(t);
		}
		o.add("specialUrls", urls);
		o.add("movieList", tiles);
		return o;
	}

	/**
	 * condName: case-insensitive part of the title or its pinyin. classIdList: every id must match
	 * (an aggregate "all" id matches everything). sortMode: 0 hottest
	 * (viewNum), 1 newest, 2 top rated; any other value keeps the post order.
	 */
	private JsonArray searchPosts(JsonObject body, int viewer) {
		String q = str(body, "condName").trim().toLowerCase(Locale.ROOT);
		List<Integer> classIds = body.has("classIdList") ? ids(body.getAsJsonArray("classIdList")) : List.of();
		List<Integer> found = new ArrayList<>();
		for (JsonObject p : posts.values()) {
			JsonObject m = p.getAsJsonObject("movieInfo");
			boolean match = (str(m, "movieTitle") + "\n" + str(m, "moviePinyin")).toLowerCase(Locale.ROOT).contains(q);
			for (int id : classIds) {
				match &= inClass(classes.get(id), p);
			}
			if (match) {
				found.add(num(p, "postId"));
			}
		}
		ToDoubleFunction<Integer> key = switch (num(body, "sortMode")) {
		case 0 -> id -> -views(id);
		case 1 -> id -> -posts.get(id).get("postCreateTime").getAsLong();
		case 2 -> id -> -posts.get(id).getAsJsonObject("movieInfo").get("movieRating").getAsDouble();
		default -> id -> 0;
		};
		found.sort(Comparator.comparingDouble(key).thenComparingInt(id -> id));
		return posts(page(found, body), viewer, 0);
	}

	private static boolean inClass(JsonObject c, JsonObject post) {
		JsonObject m = post.getAsJsonObject("movieInfo");
		String value = str(c, "classValue");
		return switch (num(c, "classLevel") < 0 ? 0 : num(c, "classDimension")) {
		case 0 -> true;
		case 1 -> post.getAsJsonArray("genres").asList().stream().anyMatch(g -> g.getAsString().equals(value));
		case 2 -> str(m, "movieRegion").equals(value);
		default -> String.valueOf(num(m, "movieYear")).equals(value);
		};
	}

	private int existingPost(int postId) {
		if (!posts.containsKey(postId)) {
			throw new Fail(10, "no such post");
		}
		return postId;
	}

	private int views(int postId) {
		return num(posts.get(postId), "viewNum") + playViews.getOrDefault(postId, 0) + count(plays, postId);
	}

	private boolean dug(int userId, int postId) {
		return digs.stream().anyMatch(a -> a.userId == userId && a.postId == postId);
	}

	private static int count(List<Act> acts, int postId) {
		return (int) acts.stream().filter(a -> a.postId == postId).count();
	}

	/** The acts of one user (or of all for -1), newest first. */
	private static List<Act> newest(List<Act> acts, int userId) {
		List<Act> list = new ArrayList<>(acts);
		list.removeIf(a -> userId != -1 && a.userId != userId);
		list.sort(Comparator.comparingLong((Act a) -> -a.time).thenComparingInt(a -> -a.id));
		return list;
	}

	/** UserMovies: the user's distinct posts, newest act first; totalMatches counts them all. */
	private JsonObject userMovies(List<Act> acts, int userId, JsonObject body, int viewer) {
		List<Integer> ids = new ArrayList<>(new LinkedHashSet<>(newest(acts, userId).stream().map(Act::postId).toList()));
		JsonArray content = posts(page(ids, body), viewer, 0);
		JsonObject out = obj("numberReturned", content.size());
		out.addProperty("totalMatches", ids.size());
		out.add("contentList", content);
		return out;
	}

	private JsonArray replies(List<Act> list, int viewer) {
		JsonArray out = new JsonArray();
		for (Act a : list) {
			JsonObject u = userById(a.userId), r = new JsonObject();
			r.addProperty("postId", a.id);
			r.addProperty("parentId", a.postId);
			r.addProperty("rootId", a.postId);
			r.addProperty("postType", 1);
			r.addProperty("userId", a.userId);
			r.add("postTitle", posts.get(a.postId).getAsJsonObject("movieInfo").get("movieTitle"));
			r.addProperty("postContent", a.text);
			r.addProperty("postCreateTime", a.time);
			r.addProperty("userDisplayName", str(u, "nickName"));
			r.addProperty("userAvatarUrl", avatar(u));
			r.add("parentPostInfo", post(a.postId, viewer, 0));
			out.add(r);
		}
		return out;
	}

	/** The activity feed: digs (infoType 0), replies (1) and plays (2), newest first. */
	private JsonArray movieNotes(JsonObject body, int viewer) {
		List<Act> all = new ArrayList<>();
		all.addAll(digs);
		all.addAll(replies);
		all.addAll(plays);
		JsonArray out = new JsonArray();
		for (Act a : page(newest(all, -1), body)) {
			JsonObject u = userById(a.userId), n = new JsonObject();
			n.addProperty("userAvatarUrl", avatar(u));
			n.addProperty("userDisplayName", str(u, "nickName"));
			n.addProperty("userAccountType", num(u, "accountType"));
			n.addProperty("infoType", digs.contains(a) ? 0 : replies.contains(a) ? 1 : 2);
			n.add("postInfo", post(a.postId, viewer, 0));
			out.add(n);
		}
		return out;
	}

	// ---- people --------------------------------------------------------------------------

	/** kind 0 directors, 1 actors, 2 actresses; hottest first. */
	private List<JsonObject> hottest(int kind) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject p : people.values()) {
			int k = str(p, "actorOccupation").equals("导演") ? 0 : num(p, "actorGender") == 2 ? 2 : 1;
			if (k == kind) {
				list.add(p);
			}
		}
		list.sort(Comparator.comparingInt(p -> -num(p, "actorHottest")));
		return list;
	}

	private JsonObject actor(JsonObject p) {
		JsonObject a = p.deepCopy();
		a.remove("works");
		a.addProperty("actorAvatarUrl", img("person", num(p, "actorId")));
		a.addProperty("actorFilms", p.getAsJsonArray("works").size());
		return a;
	}

	private JsonArray actors(List<JsonObject> list) {
		JsonArray out = new JsonArray();
		list.forEach(p -> out.add(actor(p)));
		return out;
	}

	private static JsonObject existingPerson(JsonObject p) {
		if (p == null) {
			throw new Fail(10, "no such person");
		}
		return p;
	}

	private JsonArray cast(int movieId) {
		if (!postOfMovie.containsKey(movieId)) {
			throw new Fail(10, "no such movie");
		}
		JsonArray out = new JsonArray();
		for (JsonObject p : people.values()) {
			for (JsonElement w : p.getAsJsonArray("works")) {
				if (w.getAsJsonArray().get(0).getAsInt() == movieId) {
					JsonObject c = actor(p);
					c.addProperty("movieId", movieId);
					c.add("castRole", w.getAsJsonArray().get(1));
					c.addProperty("castNote", str(p, "actorOccupation").equals("导演") ? "Director" : "Actor");
					out.add(c);
				}
			}
		}
		return out;
	}

	// ---- accounts ----------------------------------------------------------------------------

	/** The user whose phone/user name or third-party openId this is. */
	private JsonObject user(String name) {
		for (JsonObject u : users) {
			if (!name.isEmpty() && (name.equals(str(u, "userName")) || name.equals(str(u, "openId")))) {
				return u;
			}
		}
		return null;
	}

	private JsonObject userById(int userId) {
		for (JsonObject u : users) {
			if (num(u, "userId") == userId) {
				return u;
			}
		}
		throw new Fail(16, "user not exist");
	}

	private boolean nicknameTaken(String nick, int exceptUserId) {
		return !nick.isEmpty() && users.stream().anyMatch(u -> num(u, "userId") != exceptUserId && str(u, "nickName").equalsIgnoreCase(nick));
	}

	private JsonObject register(JsonObject body) {
		String phone = str(body, "userName").trim();
		if (user(phone) != null) {
			throw new Fail(3, "phone already registered");
		}
		// SMS codes are checked by the client's SMS service; here a code needs 4 characters (api.md §5).
		if (str(body, "verifyCode").trim().length() < 4) {
			throw new Fail(7, "bad verify code");
		}
		String nick = str(body, "userNickname").trim();
		if (nicknameTaken(nick, -1)) {
			throw new Fail(9, "nickname taken");
		}
		JsonObject u = newUser(4, phone, nick.isEmpty() ? "用户" + phone.substring(7) : nick);
		u.addProperty("password", str(body, "pwdHash").trim());
		return obj("userId", num(u, "userId"));
	}

	private JsonObject newUser(int accountType, String userName, String nick) {
		JsonObject u = new JsonObject();
		u.addProperty("userId", nextId++);
		u.addProperty("accountType", accountType);
		u.addProperty("userName", userName);
		u.addProperty("nickName", nick);
		users.add(u);
		return u;
	}

	/** By phone and password (accountType 4, or any account with a password), or by a third-party openId (1-3). */
	private JsonObject login(JsonObject body) {
		int type = num(body, "accountType");
		JsonObject u;
		if (type >= 1 && type <= 3) {
			String openId = str(body, "openId");
			u = user(openId);
			if (u == null) { // first login of a third-party account creates it
				u = newUser(type, openId, "影迷" + nextId);
				u.addProperty("openId", openId);
			}
		} else {
			u = user(str(body, "userName"));
			if (u == null || !u.has("password")) {
				throw new Fail(1, "no such account");
			}
			if (!str(u, "password").equals(str(body, "pwdHash"))) {
				throw new Fail(2, "wrong password");
			}
		}
		if (u.has("forbidden") && u.get("forbidden").getAsBoolean()) {
			throw new Fail(10, "account forbidden");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, new long[] { num(u, "userId"), now() + TOKEN_LIFE_MS });
		JsonObject out = obj("userId", num(u, "userId"));
		out.addProperty("token", token);
		out.addProperty("jid", num(u, "userId") + "@trailer.local");
		out.addProperty("xmppDomain", "trailer.local");
		out.addProperty("xmppServer", "localhost");
		out.addProperty("expireTime", TOKEN_LIFE_MS / 1000);
		return out;
	}

	private JsonObject userInfo(JsonObject u) {
		JsonObject o = new JsonObject();
		o.addProperty("avatarUrl", avatar(u));
		for (String k : new String[] { "userName", "nickName", "userSignature", "email", "userAlias" }) {
			o.addProperty(k, str(u, k));
		}
		o.addProperty("gender", num(u, "gender"));
		return o;
	}

	private static String avatar(JsonObject u) {
		return u.has("avatarUrl") ? str(u, "avatarUrl") : img("avatar", num(u, "userId"));
	}

	/** The user of a token: 27 none, 28 unknown or logged out, 29 expired. */
	int auth(String token) {
		if (token == null || token.isEmpty()) {
			throw new Fail(27, "no token");
		}
		long[] t = tokens.get(token);
		if (t == null) {
			throw new Fail(28, "invalid token");
		}
		if (t[1] < now()) {
			tokens.remove(token);
			throw new Fail(29, "token expired");
		}
		return (int) t[0];
	}

	/** The token's user, who must be the body's userId where it names one (else 6). */
	private int me(String token, JsonObject body) {
		int user = auth(token);
		if (body.has("userId") && num(body, "userId") != user) {
			throw new Fail(6, "invalid user");
		}
		return user;
	}

	private int viewer(String token) {
		long[] t = token == null ? null : tokens.get(token);
		return t != null && t[1] >= now() ? (int) t[0] : -1;
	}

	// ---- files ------------------------------------------------------------------------------

	String apkPath() {
		return "/appup/movie/trailer-" + str(seed.getAsJsonObject("version"), "latestVersion") + ".apk";
	}

	int apkSize() {
		return num(seed.getAsJsonObject("version"), "apkSize");
	}

	String storeUpload(String token, String type, byte[] data) {
		auth(token);
		String name = "/uploads/" + nextId++ + ".jpg";
		uploads.put(name, new Upload(type, data));
		return "{base}" + name;
	}

	/** The web page of a movie (recommend types 1 and 2 open it), with its trailer videos. */
	String page(String path) {
		Matcher m = Pattern.compile("/page/movie/(\\d+)").matcher(path);
		Integer postId = m.matches() ? postOfMovie.get(Integer.parseInt(m.group(1))) : null;
		if (postId == null) {
			return null;
		}
		JsonObject info = posts.get(postId).getAsJsonObject("movieInfo");
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(str(info, "movieTitle")).append("</title></head><body><h1>").append(str(info, "movieTitle"))
				.append("</h1><p>").append(str(info, "movieDesc")).append("</p>");
		for (JsonElement url : playList(postId)) {
			html.append("<video controls src=\"").append(url.getAsString()).append("\"></video>");
		}
		return html.append("</body></html>").toString();
	}

	private JsonArray playList(int postId) {
		JsonObject p = posts.get(postId);
		if (p.has("playList")) {
			return p.getAsJsonArray("playList").deepCopy();
		}
		JsonArray one = new JsonArray();
		one.add("{base}/video/trailer-" + num(p.getAsJsonObject("movieInfo"), "movieId") + ".mp4");
		return one;
	}

	/**
	 * /parse?url=: the play list of the movie whose recommend URL this is (type 2 posts have
	 * several parts), else an empty list.
	 */
	JsonArray parse(String url) {
		String local = url.replaceFirst("^https?://[^/]+", "{base}");
		for (JsonObject p : posts.values()) {
			JsonObject m = p.getAsJsonObject("movieInfo");
			if (str(m, "movieRecommendUrl").equals(local) && num(m, "movieRecommendType") == 2) {
				return playList(num(p, "postId"));
			}
		}
		return new JsonArray();
	}

	// ---- helpers ----------------------------------------------------------------------------

	private static String img(String kind, int id) {
		return "{base}/img/" + kind + "/" + id + ".png";
	}

	/** At most requestedCount items from startIndex on. */
	static <T> List<T> page(List<T> list, JsonObject body) {
		int start = num(body, "startIndex");
		int count = num(body, "requestedCount");
		return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + count, list.size())));
	}

	private static JsonArray pageArray(List<JsonElement> list, JsonObject body) {
		JsonArray out = new JsonArray();
		page(list, body).forEach(e -> out.add(e.deepCopy()));
		return out;
	}

	private static List<Integer> ids(JsonArray a) {
		List<Integer> out = new ArrayList<>();
		a.forEach(e -> out.add(e.getAsInt()));
		return out;
	}

	static int num(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
	}

	private static JsonObject obj(String key, Number value) {
		JsonObject o = new JsonObject();
		o.addProperty(key, value);
		return o;
	}

	private static long now() {
		return System.currentTimeMillis();
	}
}
