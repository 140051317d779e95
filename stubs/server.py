#!/usr/bin/env python3
"""Stand-in for the app's server and its slogan image host, for runs and tries on this machine.

It answers the calls of APIRetrofitInterface under /api/APISERVICE/ and the slogan images under
//api/APISERVICE/sloganImage. Users are kept in memory while it runs. The real server texts each OTP
to the mobile number; this one prints it on its console instead.

    python3 stubs/server.py [port]        (default 8080, on localhost)
"""
import json
import os
import random
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
API = "api/APISERVICE/"

users = []
lock = threading.Lock()


def new_otp(user):
    user["otp"] = "%06d" % random.randrange(10 ** 6)
    print("OTP for %s (user %d, registration number %s): %s"
          % (user["MobileNumber"], user["UserID"], user["UniqueID"], user["otp"]), flush=True)


def find(key, value):
    return next((u for u in users if value and u[key] == value), None)


def register(body):
    if any(find(key, body.get(key)) for key in ("MobileNumber", "LicenceNumber", "VehicalNumber")):
        return {"Message": "Already Registered", "UserID": 0, "OTPIndicator": False}
    user = {key: body.get(key) or "" for key in ("Name", "LicenceNumber", "VehicalNumber", "MobileNumber", "Location")}
    user.update(UserID=len(users) + 1, verified=False, read=False)
    user["UniqueID"] = "RS%d%04d" % (user["UserID"], random.randrange(10 ** 4))
    users.append(user)
    new_otp(user)
    return {"UserID": user["UserID"], "UniqueID": user["UniqueID"], "Message": "Success",
            "OTPIndicator": False, "OTPValue": ""}


def verify_otp(body):
    user = find("UserID", body.get("UserID"))
    if user and body.get("OTPValue") == user["otp"]:
        user["verified"] = True
        return {"Message": "Success", "OTPIndicator": True}
    return {"Message": "OTP Failed", "OTPIndicator": False}


def resend_otp(body):
    user = find("UserID", body.get("UserID"))
    if not user:
        return {"Message": "User Not Found"}
    new_otp(user)
    return {"Message": "Success"}


def login(body):
    user = find("UniqueID", body.get("UniqueID"))
    if not user:
        return {"Message": "OTP Failed", "OTPIndicator": False, "UserID": 0}
    if not user["verified"]:
        new_otp(user)
        return {"Message": "Not Verfied", "OTPIndicator": False, "UserID": user["UserID"]}
    return {"Message": "Success", "OTPIndicator": True, "UserID": user["UserID"]}


def submit_slogan(body):
    user = find("UserID", body.get("UserID"))
    if not user:
        return {"Message": "User Not Found"}
    user["read"] = True
    return {"Message": "Success"}


def search(body):
    key = body.get("SearchKey")
    found = [{"Name": u["Name"], "LicenceNumber": u["LicenceNumber"], "VehicalNumber": u["VehicalNumber"],
              "MobileNumber": u["MobileNumber"], "ReadIndicatior": "Read" if u["read"] else "Not Read"}
             for u in users if key and key in (u["VehicalNumber"], u["LicenceNumber"], u["MobileNumber"])]
    return {"Message": "Success" if found else "No Results Found", "userList": found}


def message_text():
    with open(os.path.join(HERE, "data", "message.txt"), encoding="utf-8") as f:
        return {"Message": "Success", "TextMessage": f.read().strip()}


def question():
    with open(os.path.join(HERE, "data", "questions.json"), encoding="utf-8") as f:
        return dict(random.choice(json.load(f)), Message="Success")


POSTS = {"userRegister": register, "verifyOTP": verify_otp, "resendOTP": resend_otp, "userLogin": login,
         "submtSlogan": submit_slogan, "Search": search}
GETS = {"MessageText": message_text, "Question": question}


class Handler(BaseHTTPRequestHandler):

    def send(self, code, data, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def answer(self, routes, *args):
        path = self.path.lstrip("/").partition("?")[0]
        name = path[len(API):] if path.startswith(API) else None
        if name not in routes:
            return self.send(404, b'{"Message": "Not Found"}')
        with lock:
            self.send(200, json.dumps(routes[name](*args)).encode())

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return self.send(400, b'{"Message": "Bad Request"}')
        self.answer(POSTS, body)

    def do_GET(self):
        path, _, query = self.path.lstrip("/").partition("?")
        if path == API + "sloganImage":
            slogan = parse_qs(query).get("SloganID", [""])[0]
            image = os.path.join(HERE, "slogans", slogan + ".png")
            if not slogan.isdigit() or not os.path.isfile(image):
                return self.send(404, b'{"Message": "Not Found"}')
            with open(image, "rb") as f:
                return self.send(200, f.read(), "image/png")
        self.answer(GETS)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("Serving on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
