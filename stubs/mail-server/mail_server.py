#!/usr/bin/env python3
"""Stand-in for the mail server that AppSession (src/main/java/unnamed/AppSession.kt) talks to; a small HTTP/JSON server on this machine, in-memory store.

Usage:
  python3 stubs/mail-server/mail_server.py [--port N] [--account EMAIL:PASSWORD[:NAME]]...
                                           [--seed FILE.json] [--state FILE.json]
  --port 0 (the default) picks a free port. Once listening it prints one line
  "READY http://127.0.0.1:<port>" to stdout, then serves until killed (listens on 127.0.0.1 only).
  --account adds an account (repeatable); --seed loads accounts and messages (see demo-seed.json).
  --state loads the whole store from FILE if it exists (then --seed and --account are not used)
  and saves it after every request that changes something.
Sign in with POST /api/login {email, password[, code]}; every other call needs the fm_session
cookie from that answer, and POST/PUT calls also the X-CSRF-Token header (csrf_token of the answer).
All *_at values are epoch seconds. Mail sent to an account of this server is delivered to it;
mail to other addresses only lands in the sender's Sent folder.
"""
import argparse, base64, copy, hashlib, hmac, html, json, os, re, secrets, struct, threading, time
from datetime import datetime, timezone
from email.message import EmailMessage
from email.utils import format_datetime, formataddr, getaddresses
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from types import SimpleNamespace
from urllib.parse import parse_qs, quote, urlsplit

FOLDERS = [("INBOX", "Inbox", "inbox"), ("Sent", "Sent", "sent"), ("Drafts", "Drafts", "drafts"),
           ("Archive", "Archive", "archive"), ("Spam", "Spam", "spam"), ("Trash", "Trash", "trash")]
FEATURES = ["priority", "delivery_receipt", "read_receipt", "encrypted", "no_reply", "no_forward",
            "premium_mail", "password_protected", "privacy_view"]
PROFILE_KEYS = ["display_name", "first_name", "last_name", "role", "company", "phone",
                "recovery_email", "timezone", "signature", "avatar_data_url"]
COLORS = ["#1a73e8", "#188038", "#e37400", "#d93025", "#9334e6", "#007b83"]
STOP = set("""the and for are but not you your with this that what when where which who whom why how
did does was were have has had from about any all can could would should will there their them they
our out get got some more most much many into over under than then too very just also only show tell
find give list please mail mails email emails message messages said say says send sent want know
anything something last latest recent new""".split())
DAY = 86400

S = {"accounts": {}, "sessions": {}, "next_id": 1}   # the whole store (saved as is with --state)
LOCK = threading.RLock()
STATE_FILE = None


class ApiError(Exception):
    def __init__(self, status, detail):
        super().__init__(detail)
        self.status, self.detail = status, detail


def now():
    return int(time.time())


def nid():
    S["next_id"] += 1
    return S["next_id"] - 1


def flag(v):
    return str(v).strip().lower() in ("true", "1", "yes", "on")


def num(v, default=0):
    try:
        return int(float(v))
    except (TypeError, ValueError):
        return default


def addrs(text):
    return [{"name": n, "email": e} for n, e in getaddresses([str(text or "")]) if e]


def fmt_addr(a):
    return formataddr((a["name"], a["email"]))


def rfc_date(ts):
    return format_datetime(datetime.fromtimestamp(ts, timezone.utc))


def strip_tags(h):
    h = re.sub(r"(?is)<(script|style)\b.*?</\1>", "", h or "")
    h = re.sub(r"(?i)<br\s*/?>|</(p|div|li|tr|h[1-6])>", "\n", h)
    h = html.unescape(re.sub(r"<[^>]+>", "", h))
    return re.sub(r"\n\s*\n+", "\n\n", re.sub(r"[ \t]+", " ", h)).strip()


def snippet(text):
    return " ".join((text or "").split())[:100]


def thread_key(subject):
    s = re.sub(r"^\s*((re|fwd?|aw|wg)\s*(\[\d+\])?\s*:\s*)+", "", subject or "", flags=re.I)
    return " ".join(s.split()).lower()


def size_label(n):
    for unit in ("bytes", "KB", "MB"):
        if n < 1024:
            return f"{n} bytes" if unit == "bytes" else f"{n:.1f} {unit}"
        n /= 1024
    return f"{n:.1f} GB"


# --- accounts and messages -------------------------------------------------------------------

def add_account(email, password, name="", role="user", labels=None, totp_secret="", features=None):
    email = email.strip().lower()
    name = name or email.split("@")[0]
    first, _, last = name.partition(" ")
    secret = (totp_secret or "").replace(" ", "").upper()
    acc = {"email": email, "password": password, "name": name, "role": role or "user",
           "features": {k: k in ("priority", "delivery_receipt", "read_receipt") for k in FEATURES},
           "totp_secret": secret, "totp_on": bool(secret), "totp_pending": "",
           "folders": {n: {"next": 1, "msgs": []} for n, _, _ in FOLDERS},
           "labels": [], "contacts": [], "rules": [], "vip": [], "muted": [], "pins": [],
           "followups": [], "reports": [], "scheduled": [], "unsubscribed": [], "replied": [],
           "vacation": {"enabled": False, "subject": "Out of office", "body": "", "start_at": 0, "end_at": 0},
           "profile": dict({k: "" for k in PROFILE_KEYS}, display_name=name, first_name=first,
                           last_name=last, timezone="UTC")}
    acc["features"].update({k: bool(v) for k, v in (features or {}).items() if k in FEATURES})
    for i, label in enumerate(["Work", "Personal"] if labels is None else labels):
        parent, _, name = label.rpartition("/")   # "Work/Clients" is "Clients" under "Work"
        pid = next((l["id"] for l in acc["labels"] if l["name"] == parent.rpartition("/")[2]), 0) if parent else 0
        acc["labels"].append({"id": nid(), "name": name, "color": COLORS[i % len(COLORS)], "parent_id": pid})
    S["accounts"][email] = acc
    return acc


def me(acc):
    return {"name": acc["profile"]["display_name"] or acc["name"], "email": acc["email"]}


def make_msg(frm, to, cc, bcc, subject, text, html_body, atts, headers, local, date=None):
    host = frm["email"].rpartition("@")[2] or "localhost"
    return {"uid": 0, "message_id": f"<{secrets.token_hex(10)}@{host}>", "from": frm, "to": to,
            "cc": cc, "bcc": bcc, "subject": subject or "", "date": int(date or now()),
            "text": text or "", "html": html_body or "", "attachments": atts, "seen": False,
            "starred": False, "labels": [], "wake_at": 0, "headers": headers, "local": local}


def put(acc, folder, m):
    f = acc["folders"][folder]
    m["uid"], f["next"] = f["next"], f["next"] + 1
    f["msgs"].append(m)
    return m


def folder_of(acc, name):
    for n in acc["folders"]:
        if n.lower() == str(name or "").strip().lower():
            return n
    raise ApiError(404, f"Folder not found: {name}")


def get_msg(acc, folder, uid):
    folder = folder_of(acc, folder)
    uid = num(uid, -1)
    for m in acc["folders"][folder]["msgs"]:
        if m["uid"] == uid:
            return folder, m
    raise ApiError(404, "Message not found.")


def move(acc, src, m, dst):
    if src == dst:
        return False
    acc["folders"][src]["msgs"].remove(m)
    put(acc, dst, m)
    return True


def by_id(items, item_id, what):
    rec = next((x for x in items if x["id"] == num(item_id)), None)
    if not rec:
        raise ApiError(404, f"{what} not found.")
    return rec


def all_msgs(acc):
    return [(f, m) for f, box in acc["folders"].items() for m in box["msgs"]]


def vacation_on(v):
    t = now()
    return v["enabled"] and (not v["start_at"] or t >= v["start_at"]) and (not v["end_at"] or t <= v["end_at"])


def deliver(email, msg):
    """Drop a copy of msg into a local account (INBOX, or Archive for a muted thread)."""
    acc = S["accounts"].get(email.lower())
    if not acc:
        return False
    m = copy.deepcopy(msg)
    m.update(bcc=[], seen=False, starred=False, labels=[], wake_at=0)
    put(acc, "Archive" if thread_key(m["subject"]) in acc["muted"] else "INBOX", m)
    sender = m["from"]["email"].lower()
    if (vacation_on(acc["vacation"]) and sender in S["accounts"] and sender != acc["email"]
            and sender not in acc["replied"] and "Auto-Submitted" not in m["headers"]):
        acc["replied"].append(sender)
        v = acc["vacation"]
        deliver(sender, make_msg(me(acc), [m["from"]], [], [], v["subject"] or "Out of office", v["body"], "", [],
                                 {"Auto-Submitted": "auto-replied", "In-Reply-To": m["message_id"]}, True))
    return True


def parse_atts(items):
    try:   # decoded and encoded again, so stored data is always clean base64
        return [{"filename": a.get("filename") or "attachment", "type": a.get("content_type") or "application/octet-stream",
                 "data": base64.b64encode(base64.b64decode(str(a.get("data") or ""))).decode()} for a in items or []]
    except ValueError:
        raise ApiError(400, "Attachment data is not valid base64.")


def compose(acc, p, check=True):
    """Build a message from a send/draft payload."""
    to, cc, bcc = addrs(p.get("to")), addrs(p.get("cc")), addrs(p.get("bcc"))
    if check:
        if not to + cc + bcc:
            raise ApiError(400, "Add at least one recipient.")
        bad = [a["email"] for a in to + cc + bcc if not re.fullmatch(r"[^@\s]+@[^@\s]+", a["email"])]
        if bad:
            raise ApiError(400, f"Invalid recipient address: {', '.join(bad)}")
    body = str(p.get("body") or "")
    is_html = flag(p.get("html_body"))
    headers = {}
    prio = str(p.get("priority") or "normal").lower()
    if prio in ("high", "low"):
        headers["X-Priority"] = "1 (Highest)" if prio == "high" else "5 (Lowest)"
    if flag(p.get("read_receipt")):
        headers["Disposition-Notification-To"] = acc["email"]
    return make_msg(me(acc), to, cc, bcc, str(p.get("subject") or ""), strip_tags(body) if is_html else body,
                    body if is_html else "", parse_atts(p.get("attachments")), headers, True)


def send(acc, p):
    msg = compose(acc, p)
    sent = put(acc, "Sent", dict(copy.deepcopy(msg), seen=True))
    for email in dict.fromkeys(a["email"].lower() for a in msg["to"] + msg["cc"] + msg["bcc"]):
        deliver(email, msg)
    return sent


def tick():
    """Send scheduled messages whose time has come. Returns True when something was sent."""
    done = False
    for acc in S["accounts"].values():
        for s in [s for s in acc["scheduled"] if s["send_at"] <= now()]:
            acc["scheduled"].remove(s)
            try:
                send(acc, s["payload"])
            except ApiError:
                pass
            done = True
    return done


def raw_bytes(m):
    e = EmailMessage()
    e["From"] = fmt_addr(m["from"])
    for key in ("to", "cc", "bcc"):
        if m[key]:
            e[key.capitalize()] = ", ".join(fmt_addr(a) for a in m[key])
    e["Subject"] = m["subject"]
    e["Date"] = rfc_date(m["date"])
    e["Message-ID"] = m["message_id"]
    for k, v in m["headers"].items():
        e[k] = v
    e.set_content(m["text"])
    if m["html"]:
        e.add_alternative(m["html"], subtype="html")
    for a in m["attachments"]:
        main, _, sub = a["type"].partition("/")
        e.add_attachment(base64.b64decode(a["data"]), maintype=main or "application",
                         subtype=sub or "octet-stream", filename=a["filename"])
    return e.as_bytes()


def security(m):
    r = "pass" if m.get("local") else "none"
    return {"auth": {"spf": r, "dkim": r, "dmarc": r, "passed": bool(m.get("local"))}}


def summary(acc, m):
    return {"uid": m["uid"], "message_id": m["message_id"], "from": m["from"], "to": m["to"],
            "subject": m["subject"], "date": rfc_date(m["date"]), "seen": m["seen"], "starred": m["starred"],
            "has_attachments": bool(m["attachments"]), "snippet": snippet(m["text"]),
            "vip": m["from"]["email"].lower() in acc["vip"],
            "category": "promotions" if "List-Unsubscribe" in m["headers"] else "primary", "security": security(m)}


def haystack(m):
    people = [m["from"]] + m["to"]
    return " ".join([m["subject"], m["text"]] + [p["name"] + " " + p["email"] for p in people]).lower()


# --- two-factor (RFC 6238 TOTP, SHA1, 6 digits, 30 s) -------------------------------------------

def totp(secret, step):
    key = base64.b32decode(secret + "=" * (-len(secret) % 8))
    d = hmac.new(key, struct.pack(">Q", step), hashlib.sha1).digest()
    o = d[-1] & 15
    return "%06d" % ((int.from_bytes(d[o:o + 4], "big") & 0x7FFFFFFF) % 1000000)


def totp_ok(secret, code):
    code, step = str(code or "").replace(" ", "").encode(), now() // 30
    return bool(secret) and any(hmac.compare_digest(totp(secret, step + d).encode(), code) for d in (-1, 0, 1))


# --- endpoints -----------------------------------------------------------------------------------

ROUTES = []


def api(method, *paths):
    def deco(fn):
        for p in paths:
            ROUTES.append((method, re.compile(p.replace("{id}", r"(\d+)")), fn))
        return fn
    return deco


def account_info(acc, sess):
    return {"user": acc["email"], "mailbox_user": acc["email"], "organization_role": acc["role"],
            "mail_features": acc["features"], "csrf_token": sess["csrf"]}


@api("POST", "/api/login")
def login(c):
    email = str(c.body.get("email") or "").strip().lower()
    local, at, domain = email.partition("@")
    if not (local and at and domain):
        raise ApiError(400, "Please enter your full email address.")
    acc = S["accounts"].get(email)
    if not acc or not hmac.compare_digest(acc["password"].encode(), str(c.body.get("password") or "").encode()):
        raise ApiError(401, "Authentication failed: wrong email or password.")
    if acc["totp_on"]:
        if not str(c.body.get("code") or "").strip():
            raise ApiError(401, "Two-factor code required.")
        if not totp_ok(acc["totp_secret"], c.body.get("code")):
            raise ApiError(401, "Invalid two-factor code.")
    sid = secrets.token_urlsafe(32)
    S["sessions"][sid] = sess = {"email": email, "csrf": secrets.token_urlsafe(24), "created_at": now(),
                                 "last_seen": now(), "user_agent": c.ua, "ip": c.ip}
    c.out_headers.append(("Set-Cookie", f"fm_session={sid}; Path=/; HttpOnly"))
    return account_info(acc, sess)


@api("GET", "/api/session")
def session(c):
    return account_info(c.acc, c.sess)


@api("POST", "/api/logout")
def logout(c):
    S["sessions"].pop(c.sid, None)
    return {"ok": True}


@api("GET", "/api/profile")
@api("POST", "/api/profile")
def profile(c):
    c.acc["profile"].update({k: str(c.body[k] or "") for k in PROFILE_KEYS if k in c.body})
    return c.acc["profile"]


@api("GET", "/api/folders")
def folders(c):
    out = []
    for name, display, role in FOLDERS:
        msgs = [m for m in c.acc["folders"][name]["msgs"] if m["wake_at"] <= now()]
        out.append({"name": name, "display": display, "role": role, "total": len(msgs),
                    "unread": sum(not m["seen"] for m in msgs)})
    return {"folders": out}


@api("GET", "/api/messages")
def messages(c):
    folder = folder_of(c.acc, c.q.get("folder") or "INBOX")
    words = c.q.get("q", "").lower().split()
    msgs = [m for m in c.acc["folders"][folder]["msgs"] if m["wake_at"] <= now()
            and all(w in haystack(m) for w in words)]
    msgs.sort(key=lambda m: (m["date"], m["uid"]), reverse=True)
    return {"folder": folder, "messages": [summary(c.acc, m) for m in msgs]}


@api("GET", "/api/message")
def message(c):
    folder, m = get_msg(c.acc, c.q.get("folder"), c.q.get("uid"))
    m["seen"] = True
    labels = [l for l in c.acc["labels"] if l["id"] in m["labels"]]
    atts = [{"index": i, "filename": a["filename"], "type": a["type"], "size": len(base64.b64decode(a["data"]))}
            for i, a in enumerate(m["attachments"])]
    return dict(summary(c.acc, m), folder=folder, **{"from": [m["from"]]}, cc=m["cc"], bcc=m["bcc"],
                text=m["text"], html=m["html"], attachments=atts, labels=labels)


@api("GET", "/api/attachment", "/api/download")
def attachment(c):
    _, m = get_msg(c.acc, c.q.get("folder"), c.q.get("uid"))
    i = num(c.q.get("index"), -1)
    if not 0 <= i < len(m["attachments"]):
        raise ApiError(404, "Attachment not found.")
    a = m["attachments"][i]
    return base64.b64decode(a["data"]), a["type"], a["filename"]


@api("GET", "/api/message/raw")
def message_raw(c):
    _, m = get_msg(c.acc, c.q.get("folder"), c.q.get("uid"))
    return raw_bytes(m), "message/rfc822", (re.sub(r"[^\w .-]+", "", m["subject"]).strip() or "message") + ".eml"


def body_msg(c):
    return get_msg(c.acc, c.body.get("folder"), c.body.get("uid"))


@api("POST", "/api/move", "/api/archive", "/api/spam", "/api/delete")
def move_msg(c):
    folder, m = body_msg(c)
    target = folder_of(c.acc, {"/api/archive": "Archive", "/api/spam": "Spam",
                               "/api/delete": "Trash"}.get(c.path) or c.body.get("target"))
    if c.path == "/api/delete" and folder == "Trash":   # deleting from Trash removes it for good
        c.acc["folders"]["Trash"]["msgs"].remove(m)
        return {"ok": True, "deleted": True}
    move(c.acc, folder, m, target)
    return {"ok": True, "folder": target, "uid": m["uid"]}


@api("POST", "/api/star", "/api/read")
def set_flag(c):
    _, m = body_msg(c)
    m["starred" if c.path == "/api/star" else "seen"] = flag(c.body.get("value", True))
    return {"ok": True, "starred": m["starred"], "seen": m["seen"]}


@api("POST", "/api/phishing/report")
def report_phishing(c):
    folder, m = body_msg(c)
    rec = {"id": nid(), "reported_at": now(), "subject": m["subject"], "from_addr": m["from"]["email"],
           "status": "received"}
    c.acc["reports"].append(rec)
    move(c.acc, folder, m, "Spam")
    return rec


@api("GET", "/api/phishing/reports")
def phishing_reports(c):
    return {"reports": sorted(c.acc["reports"], key=lambda r: r["reported_at"], reverse=True)}


@api("POST", "/api/vip")
def vip(c):
    email = str(c.body.get("email") or "").strip().lower()
    if not email:
        raise ApiError(400, "Email is required.")
    on = flag(c.body.get("on", True))
    c.acc["vip"] = [v for v in c.acc["vip"] if v != email] + [email] * on
    return {"email": email, "on": on}


@api("POST", "/api/mute", "/api/mute/cancel")
def mute(c):
    _, m = body_msg(c)
    key, muted = thread_key(m["subject"]) or m["message_id"], c.acc["muted"]
    c.acc["muted"] = [k for k in muted if k != key] + [key] * (c.path == "/api/mute")
    return {"thread_key": key, "muted": c.path == "/api/mute"}


@api("GET", "/api/muted")
def muted(c):
    return {"items": [{"thread_key": k} for k in c.acc["muted"]]}


@api("POST", "/api/pin", "/api/pin/clear")
@api("GET", "/api/pins")
def pins(c):
    if c.path != "/api/pins":   # pin stores the message's id; pin/clear drops the given one
        mid = body_msg(c)[1]["message_id"] if c.path == "/api/pin" else c.body.get("message_id")
        c.acc["pins"] = [p for p in c.acc["pins"] if p != mid] + [mid] * (c.path == "/api/pin")
    return {"pinned": c.acc["pins"]}


@api("POST", "/api/snooze")
def snooze(c):
    _, m = body_msg(c)
    wake = num(c.body.get("wake_at"))
    if wake <= now():
        raise ApiError(400, "Pick a wake-up time in the future.")
    m["wake_at"] = wake
    return {"message_id": m["message_id"], "wake_at": wake}


@api("POST", "/api/snooze/cancel")
def cancel_snooze(c):
    found = [m for _, m in all_msgs(c.acc) if m["message_id"] == c.body.get("message_id") and m["wake_at"]]
    if not found:
        raise ApiError(404, "No snoozed message with that id.")
    for m in found:
        m["wake_at"] = 0
    return {"count": len(found)}


@api("POST", "/api/followup")
def followup(c):
    folder, m = body_msg(c)
    rec = {"id": nid(), "message_id": m["message_id"], "subject": m["subject"], "origin_folder": folder,
           "origin_uid": str(m["uid"]), "due_at": num(c.body.get("due_at")) or now() + 3 * DAY}
    c.acc["followups"].append(rec)
    return rec


@api("POST", "/api/followup/clear")
def clear_followup(c):
    c.acc["followups"].remove(by_id(c.acc["followups"], c.body.get("id"), "Follow-up"))
    return {"ok": True}


@api("GET", "/api/followups")
def followups(c):
    return {"items": sorted(c.acc["followups"], key=lambda f: f["due_at"])}


@api("GET", "/api/labels")
def labels(c):
    return {"labels": c.acc["labels"]}


@api("POST", "/api/labels/apply")
def apply_label(c):
    _, m = body_msg(c)
    label = by_id(c.acc["labels"], c.body.get("label_id"), "Label")
    if label["id"] not in m["labels"]:
        m["labels"].append(label["id"])
    return {"labels": [l for l in c.acc["labels"] if l["id"] in m["labels"]]}


@api("POST", "/api/unsubscribe")
def unsubscribe(c):
    _, m = body_msg(c)
    targets = re.findall(r"<([^>]+)>", m["headers"].get("List-Unsubscribe", ""))
    if not targets:
        raise ApiError(400, "This message has no unsubscribe link.")
    target = next((t for t in targets if t.lower().startswith("mailto:")), targets[0])
    c.acc["unsubscribed"].append({"sender": m["from"]["email"], "target": target, "at": now()})
    if target.lower().startswith("mailto:"):   # a mailto link is answered with a mail (delivered if local)
        addr = target[7:].split("?")[0]
        deliver(addr, make_msg(me(c.acc), addrs(addr), [], [], "unsubscribe", "unsubscribe", "", [], {}, True))
        return {"status": f"Unsubscribe request sent to {addr}."}
    return {"status": f"Unsubscribe recorded for {m['from']['email']} ({target})."}


@api("POST", "/api/read-receipt")
def read_receipt(c):
    _, m = body_msg(c)
    text = (f"Your message\n\n  To: {c.acc['email']}\n  Subject: {m['subject']}\n  Sent: {rfc_date(m['date'])}\n\n"
            f"was read on {rfc_date(now())}.")
    receipt = make_msg(me(c.acc), [m["from"]], [], [], "Read: " + m["subject"], text, "", [],
                       {"Auto-Submitted": "auto-replied"}, True)
    return {"ok": True, "delivered": deliver(m["from"]["email"], receipt)}


@api("POST", "/api/send")
def send_msg(c):
    m = send(c.acc, c.body)
    return {"ok": True, "uid": m["uid"], "message_id": m["message_id"]}


@api("POST", "/api/schedule")
def schedule(c):
    compose(c.acc, c.body)   # same checks as a send
    payload = {k: v for k, v in c.body.items() if k != "send_at"}
    rec = {"id": nid(), "send_at": num(c.body.get("send_at")), "payload": payload}
    c.acc["scheduled"].append(rec)
    return {"id": rec["id"], "send_at": rec["send_at"]}


@api("GET", "/api/scheduled")
def scheduled(c):
    out = []
    for s in sorted(c.acc["scheduled"], key=lambda s: s["send_at"]):
        p = s["payload"]
        body = strip_tags(p.get("body")) if flag(p.get("html_body")) else str(p.get("body") or "")
        out.append({"id": s["id"], "send_at": s["send_at"], "subject": p.get("subject") or "",
                    "to": addrs(p.get("to")) + addrs(p.get("cc")) + addrs(p.get("bcc")), "snippet": snippet(body)})
    return {"messages": out}


@api("POST", "/api/scheduled/cancel")
def cancel_scheduled(c):
    c.acc["scheduled"].remove(by_id(c.acc["scheduled"], c.body.get("id"), "Scheduled message"))
    return {"ok": True}


@api("POST", "/api/draft")
def draft(c):
    m = compose(c.acc, c.body, check=False)
    m["seen"] = True
    box = c.acc["folders"]["Drafts"]["msgs"]
    old = next((d for d in box if str(d["uid"]) == str(c.body.get("draft_uid") or "")), None)
    if old:
        old.update({k: v for k, v in m.items() if k not in ("uid", "message_id")})
    else:
        old = put(c.acc, "Drafts", m)
    return {"draft_uid": str(old["uid"])}


@api("POST", "/api/draft/discard")
def discard_draft(c):
    _, m = get_msg(c.acc, "Drafts", c.body.get("uid"))
    c.acc["folders"]["Drafts"]["msgs"].remove(m)
    return {"ok": True}


CONTACT_KEYS = ["email", "name", "phone", "company", "notes"]


def contact_fields(body):
    f = {k: str(body.get(k) or "").strip() for k in CONTACT_KEYS}
    if not f["email"]:
        raise ApiError(400, "Email is required.")
    return f


@api("GET", "/api/contacts")
def contacts(c):
    words = c.q.get("q", "").lower().split()
    out = [x for x in c.acc["contacts"] if all(w in " ".join(x[k] for k in CONTACT_KEYS).lower() for w in words)]
    return {"contacts": sorted(out, key=lambda x: (x["name"] or x["email"]).lower())}


@api("POST", "/api/contacts")
def add_contact(c):
    rec = dict(contact_fields(c.body), id=nid())
    c.acc["contacts"].append(rec)
    return rec


@api("PUT", "/api/contacts/{id}")
def update_contact(c, cid):
    rec = by_id(c.acc["contacts"], cid, "Contact")
    rec.update(contact_fields(c.body))
    return rec


@api("POST", "/api/contacts/{id}/delete")
def delete_contact(c, cid):
    c.acc["contacts"].remove(by_id(c.acc["contacts"], cid, "Contact"))
    return {"ok": True}


def rule_fields(acc, b):
    r = {k: str(b.get(k) or "").strip() for k in ("name", "from_contains", "to_contains", "subject_contains")}
    r["has_attachment"] = int(flag(b.get("has_attachment")))
    for k in ("mark_read", "star", "archive", "trash", "spam"):
        r["act_" + k] = int(flag(b.get(k)))
    r["act_label_id"] = by_id(acc["labels"], b["label_id"], "Label")["id"] if num(b.get("label_id")) else 0
    r["enabled"] = int(flag(b.get("enabled", True)))
    if not (r["from_contains"] or r["to_contains"] or r["subject_contains"] or r["has_attachment"]):
        raise ApiError(400, "A rule needs at least one condition.")
    return r


@api("GET", "/api/rules")
def rules(c):
    return {"rules": c.acc["rules"]}


@api("POST", "/api/rules")
def add_rule(c):
    r = rule_fields(c.acc, c.body)
    r["id"] = nid()
    r["name"] = r["name"] or f"Rule {r['id']}"
    c.acc["rules"].append(r)
    return rules(c)


@api("PUT", "/api/rules/{id}")
def update_rule(c, rid):
    r = by_id(c.acc["rules"], rid, "Rule")
    r.update(rule_fields(c.acc, c.body))
    r["name"] = r["name"] or f"Rule {r['id']}"
    return rules(c)


@api("POST", "/api/rules/{id}/delete")
def delete_rule(c, rid):
    c.acc["rules"].remove(by_id(c.acc["rules"], rid, "Rule"))
    return rules(c)


def rule_matches(r, m):
    fields = {"from_contains": [m["from"]], "to_contains": m["to"] + m["cc"]}
    for key, people in fields.items():
        if r[key].lower() not in " ".join(p["name"] + " " + p["email"] for p in people).lower():
            return False
    return r["subject_contains"].lower() in m["subject"].lower() and (m["attachments"] or not r["has_attachment"])


@api("POST", "/api/rules/run")
def run_rules(c):
    moved = 0
    for m in list(c.acc["folders"]["INBOX"]["msgs"]):
        for r in c.acc["rules"]:
            if not (r["enabled"] and rule_matches(r, m)):
                continue
            m["seen"] = m["seen"] or bool(r["act_mark_read"])
            m["starred"] = m["starred"] or bool(r["act_star"])
            if r["act_label_id"] and r["act_label_id"] not in m["labels"]:
                m["labels"].append(r["act_label_id"])
            dst = "Trash" if r["act_trash"] else "Spam" if r["act_spam"] else "Archive" if r["act_archive"] else None
            if dst:
                move(c.acc, "INBOX", m, dst)
                moved += 1
                break
    return {"moved": moved}


@api("POST", "/api/sweep")
def sweep(c):
    folder = folder_of(c.acc, c.body.get("folder") or "INBOX")
    sender = str(c.body.get("sender") or "").strip().lower().lstrip("@")
    action = str(c.body.get("action") or "archive").lower()
    targets = {"archive": "Archive", "trash": "Trash", "delete": "Trash", "spam": "Spam", "read": None}
    if not sender:
        raise ApiError(400, "Sender is required.")
    if action not in targets:
        raise ApiError(400, f"Unknown action: {action}")
    count = 0
    for m in list(c.acc["folders"][folder]["msgs"]):
        e = m["from"]["email"].lower()
        if e != sender and not e.endswith("@" + sender):
            continue
        if action == "read":
            count += not m["seen"]
            m["seen"] = True
        else:
            count += move(c.acc, folder, m, targets[action])
    return {"count": count}


@api("GET", "/api/vacation")
def vacation(c):
    return dict(c.acc["vacation"], system_enabled=True)


@api("POST", "/api/vacation")
def save_vacation(c):
    v, b = c.acc["vacation"], c.body
    enabled = flag(b.get("enabled"))
    if enabled and not v["enabled"]:
        c.acc["replied"] = []   # a new absence answers every sender once again
    v.update(enabled=enabled, subject=str(b.get("subject") or "Out of office"), body=str(b.get("body") or ""),
             start_at=num(b.get("start_at")), end_at=num(b.get("end_at")))
    return {"enabled": enabled, "system_enabled": True}


@api("GET", "/api/sessions")
def sessions(c):
    mine = [dict({k: s[k] for k in ("created_at", "last_seen", "user_agent", "ip")}, session_id=sid, current=sid == c.sid)
            for sid, s in S["sessions"].items() if s["email"] == c.acc["email"]]
    return {"sessions": sorted(mine, key=lambda s: s["last_seen"], reverse=True)}


@api("POST", "/api/sessions/revoke")
def revoke(c):
    sid = str(c.body.get("session_id") or "")
    if S["sessions"].get(sid, {}).get("email") != c.acc["email"]:
        raise ApiError(404, "Session not found.")
    del S["sessions"][sid]
    return {"ok": True}


@api("POST", "/api/sessions/revoke-others")
def revoke_others(c):
    others = [sid for sid, s in S["sessions"].items() if s["email"] == c.acc["email"] and sid != c.sid]
    for sid in others:
        del S["sessions"][sid]
    return {"revoked": len(others)}


@api("GET", "/api/directory")
def directory(c):
    people = [dict(me(a), role=a["role"]) for a in S["accounts"].values()]
    return {"people": sorted(people, key=lambda p: p["email"])}


@api("GET", "/api/storage/analyze")
def storage(c):
    sizes = [(name, display, sum(len(raw_bytes(m)) for m in c.acc["folders"][name]["msgs"])) for name, display, _ in FOLDERS]
    total = sum(b for _, _, b in sizes)
    return {"summary": {"total_bytes": total, "size_label": size_label(total), "messages": len(all_msgs(c.acc))},
            "folders": [{"name": n, "display": d, "bytes": b, "size_label": size_label(b),
                         "percent": round(100.0 * b / total, 1) if total else 0.0} for n, d, b in sizes]}


@api("GET", "/api/2fa/status")
def twofa_status(c):
    return {"enabled": c.acc["totp_on"]}


@api("POST", "/api/2fa/setup")
def twofa_setup(c):
    secret = base64.b32encode(secrets.token_bytes(20)).decode()
    c.acc["totp_pending"] = secret
    email, issuer = c.acc["email"], c.acc["email"].rpartition("@")[2]
    uri = f"otpauth://totp/{quote(issuer)}:{quote(email, safe='@')}?secret={secret}&issuer={quote(issuer)}"
    return {"secret": secret, "otpauth_uri": uri}


@api("POST", "/api/2fa/enable", "/api/2fa/disable")
def twofa_switch(c):
    enable, acc = c.path == "/api/2fa/enable", c.acc
    if not enable and not acc["totp_on"]:
        raise ApiError(400, "Two-factor authentication is not enabled.")
    if not totp_ok(acc["totp_pending"] if enable else acc["totp_secret"], c.body.get("code")):
        raise ApiError(400, "Invalid two-factor code.")
    acc.update(totp_secret=acc["totp_pending"] if enable else "", totp_pending="", totp_on=enable)
    return {"enabled": enable}


@api("POST", "/api/ai/ask")
def ask(c):
    found = [w.strip(".-+") for w in re.findall(r"[\w@.+-]+", str(c.body.get("question") or "").lower())]
    words = list(dict.fromkeys(w for w in found if len(w) >= 3 and w not in STOP))
    if not words:
        return {"answer": "Ask about a sender, a subject or a word in your mail, e.g. \"invoice from Ben\"."}
    scored = [(sum(w in haystack(m) for w in words), f, m) for f, m in all_msgs(c.acc) if f != "Trash"]
    scored = [x for x in scored if x[0]]
    if not scored:
        return {"answer": f"No message in your mailbox mentions {', '.join(words)}."}
    best = max(s for s, _, _ in scored)
    top = sorted([x for x in scored if x[0] == best], key=lambda x: x[2]["date"], reverse=True)
    what = " and ".join(words) if best == len(words) else f"{best} of these words: {', '.join(words)}"
    lines = [f"{len(top)} message{'s mention' if len(top) != 1 else ' mentions'} {what}. Newest:"]
    for _, f, m in top[:3]:
        day = time.strftime("%d %b %Y", time.gmtime(m["date"]))
        lines.append(f"- {day}, {m['from']['name'] or m['from']['email']} ({f}): {m['subject'] or '(No subject)'}")
    lines += [f"{len(scored) - len(top)} more mention some of them."] * (len(scored) > len(top))
    return {"answer": "\n".join(lines)}


# --- HTTP ---------------------------------------------------------------------------------------

def save():
    if STATE_FILE:
        with open(STATE_FILE + ".tmp", "w") as f:
            json.dump(S, f)
        os.replace(STATE_FILE + ".tmp", STATE_FILE)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.serve("GET")

    def do_POST(self):
        self.serve("POST")

    def do_PUT(self):
        self.serve("PUT")

    def serve(self, method):
        url = urlsplit(self.path)
        c = SimpleNamespace(path=url.path.rstrip("/"), out_headers=[], ua=self.headers.get("User-Agent", ""),
                            ip=self.client_address[0], q={k: v[-1] for k, v in parse_qs(url.query).items()})
        data = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        status = 200
        try:
            try:
                c.body = json.loads(data) if method != "GET" and data.strip() else {}
            except ValueError:
                raise ApiError(400, "Request body is not valid JSON.")
            if not isinstance(c.body, dict):
                raise ApiError(400, "Expected a JSON object.")
            with LOCK:
                changed = tick()
                fn, args = next(((fn, m.groups()) for meth, rx, fn in ROUTES
                                 if meth == method and (m := rx.fullmatch(c.path))), (None, ()))
                if not fn:
                    raise ApiError(404, "Not found.")
                if fn is not login:
                    self.authenticate(c, method)
                try:
                    result = fn(c, *args)
                finally:
                    if changed or method != "GET" or c.path == "/api/message":
                        save()
        except ApiError as e:
            status, result = e.status, {"detail": e.detail}
        except Exception as e:   # a bug here should still answer
            self.log_error("error: %r", e)
            status, result = 500, {"detail": f"Server error: {e}"}
        if isinstance(result, tuple):
            payload, ctype, name = result
            c.out_headers.append(("Content-Disposition", f"attachment; filename*=UTF-8''{quote(name)}"))
        else:
            payload, ctype = json.dumps(result).encode(), "application/json; charset=utf-8"
        self.send_response(status)
        for k, v in c.out_headers + [("Content-Type", ctype), ("Content-Length", str(len(payload)))]:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(payload)

    def authenticate(self, c, method):
        sid = ""
        for part in self.headers.get("Cookie", "").split(";"):
            k, _, v = part.strip().partition("=")
            sid = v if k == "fm_session" else sid
        sess = S["sessions"].get(sid)
        if not sess or sess["email"] not in S["accounts"]:
            raise ApiError(401, "Not signed in.")
        token = self.headers.get("X-CSRF-Token", "")
        if method in ("POST", "PUT") and not hmac.compare_digest(token.encode(), sess["csrf"].encode()):
            raise ApiError(403, "Invalid CSRF token.")
        sess["last_seen"] = now()
        c.sid, c.sess, c.acc = sid, sess, S["accounts"][sess["email"]]


def load_seed(path):
    with open(path) as f:
        d = json.load(f)
    for a in d.get("accounts", []):
        add_account(a["email"], a["password"], a.get("name", ""), a.get("role", "user"), a.get("labels"),
                    a.get("totp_secret", ""), a.get("mail_features"))
    for s in sorted(d.get("messages", []), key=lambda s: s.get("date") or now()):   # uids follow dates
        acc = S["accounts"].get(str(s.get("account", "")).lower())
        if not acc:
            raise SystemExit(f"seed: message for unknown account {s.get('account')!r}")
        frm = (addrs(s.get("from")) or [me(acc)])[0]
        atts = [{"filename": a.get("filename") or "attachment", "type": a.get("content_type") or "text/plain",
                 "data": a.get("data") or base64.b64encode(str(a.get("text", "")).encode()).decode()}
                for a in s.get("attachments", [])]
        headers = {"List-Unsubscribe": s["list_unsubscribe"]} if s.get("list_unsubscribe") else {}
        m = make_msg(frm, addrs(s.get("to")), addrs(s.get("cc")), [], s.get("subject", ""),
                     s.get("text") or strip_tags(s.get("html", "")), s.get("html", ""), atts, headers,
                     frm["email"].lower() in S["accounts"], s.get("date"))
        m.update(seen=flag(s.get("seen")), starred=flag(s.get("starred")))
        put(acc, folder_of(acc, s.get("folder") or "INBOX"), m)


def ticker():
    while True:
        time.sleep(1)
        with LOCK:
            if tick():
                save()


def main():
    global STATE_FILE
    ap = argparse.ArgumentParser(description="Local stand-in mail server (HTTP/JSON, in-memory store).")
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--account", action="append", default=[], help="EMAIL:PASSWORD[:NAME]")
    ap.add_argument("--seed", help="JSON file with accounts and messages")
    ap.add_argument("--state", help="JSON file to load the store from and save it to")
    args = ap.parse_args()
    STATE_FILE = args.state
    if STATE_FILE and os.path.exists(STATE_FILE):
        with open(STATE_FILE) as f:
            S.update(json.load(f))
    else:
        for spec in args.account:
            email, _, rest = spec.partition(":")
            password, _, name = rest.partition(":")
            add_account(email, password, name)
        if args.seed:
            load_seed(args.seed)
        save()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    threading.Thread(target=ticker, daemon=True).start()
    print(f"READY http://127.0.0.1:{server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
