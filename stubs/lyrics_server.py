#!/usr/bin/env python3
"""Stand-in for the lyrics server (http://lyrics-server.example/dbb.php).

It loads lyrics.sql into SQLite, runs each SQL query posted to it and answers the rows
as a JSON array of objects; a query that fails answers HTTP 500.
Usage: python3 stubs/lyrics_server.py PORT (0 takes a free port); it prints the port it listens on.
"""
import json
import os
import sqlite3
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

db = sqlite3.connect(":memory:")
db.row_factory = sqlite3.Row
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "lyrics.sql"), encoding="utf-8") as f:
    db.executescript(f.read())


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        query = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        try:
            code, body = 200, json.dumps([dict(row) for row in db.execute(query)])
        except sqlite3.Error as e:
            code, body = 500, str(e)
        data = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
