/*
 * Stand-in for the app's server, which takes the share callback: a small HTTP server on this
 * machine that records and prints each callback it gets.
 */
package com.dalrator.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ShareCallbackServer {

	private HttpServer server;
	private BlockingQueue<String> callbacks = new LinkedBlockingQueue<String>();

	/** Starts on a free port of this machine. */
	public ShareCallbackServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			System.out.println("server got callback " + exchange.getRequestURI());
			callbacks.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** The next callback, waited for up to five seconds; null when none came. */
	public String take() throws InterruptedException {
		return callbacks.poll(5, TimeUnit.SECONDS);
	}

	public void stop() {
		server.stop(0);
	}
}
