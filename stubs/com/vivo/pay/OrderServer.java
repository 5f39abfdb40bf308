// Stand-in for vivo's order server (getVivoOrderNum) on 127.0.0.1: it checks the form's signature
// with the app key it was started with, by vivo's method, and answers a new order or a refusal.
package com.vivo.pay;

import com.briveren.vivo.VivoSignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OrderServer {
	private static final String PATH = "/vivoPay/getVivoOrderNum";
	private final HttpServer server;
	private final String appKey;

	public OrderServer(String appKey) throws IOException {
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, this::answer);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		Map<String, String> reply = new HashMap<String, String>();
		if (VivoSignUtils.getVivoSign(form, appKey).equals(form.get("signature"))) {
			reply.put("respCode", "200");
			reply.put("vivoOrder", UUID.randomUUID().toString().replace("-", ""));
			reply.put("orderAmount", form.get("orderAmount"));
			reply.put("vivoSignature", VivoSignUtils.getVivoSign(reply, appKey));
		} else {
			reply.put("respCode", "400");
			reply.put("respMsg", "signature error");
		}
		byte[] out = new JSONObject(reply).toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}
}
