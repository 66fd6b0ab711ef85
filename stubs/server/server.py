#!/usr/bin/env python3
"""Stand-in for the app's backend: the REST API behind app.network.ApiService, the object
storage (OSS) the app uploads recordings, photos, videos and logs to, and the captcha page of
the login screen. The real servers can't be had; this one keeps users, tasks, collections,
teams and uploaded objects in memory, seeded from seed.json next to it (or from --seed FILE,
which may also list collections already received).

    python3 stubs/server/server.py --port 8080     (port 0 = any free port)

It prints one line "listening on <port>" when it is ready, "sms code for <mobile>: <code>"
for every SMS code it issues, "stored <key>" for every object put, "points of <item id>[ with
its file]: <points>" for every audio row sent with its points and "feedback from <mobile>:
<comment>" for every feedback. Every API answer is {"code", "message", "data"}, code 0 = success.
API calls are under /app/..., objects under /oss/<key> (PUT stores, GET reads back; the
seeded update's APK is there from the start), the captcha page is /captcha/<lang>.html, and the
files under public/ next to it (the banner's image and page, the image and video tasks' sample pictures)
are served at their paths there. Links to what it serves are answered absolute.

Statuses it keeps (the app's meanings): projectType 0 audio, 1 image, 2 video. A collection's
status: -1 test round, 0 not submitted, 1 checking, 2 not passed, 3 passed; its appStatus: 0
collecting, 1 under check, 2 to redo, 3 done. An item (sentence, photo sub-task, video clip):
0 not done, 1 uploaded, 2 not passed, 3 passed. Team membership: 1 applying, 2 rejected, 4
member; the user's teamStatus is 0 when in no team.
"""
import argparse
import io
import json
import mimetypes
import os
import random
import secrets
import sys
import threading
import time
import uuid
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

ACCESS_LIFETIME = 2 * 3600
REFRESH_LIFETIME = 30 * 24 * 3600
MISSING_FILE_LABEL = "文件缺失"
EMPTY_AUDIO_LABEL = "空音频"
UNANSWERED_LABEL = "问题未作答"
PUBLIC = os.path.join(os.path.dirname(os.path.abspath(__file__)), "public")
# The image screens read a photo sub-task's status their own way: -2 not started, 0 not checked
# yet, 1 passed, 2 not passed.
PICTURE_STATUS = {0: -2, 1: 0, 2: 2, 3: 1}


class ApiError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code
        self.message = message


def log(line):
    print(line, flush=True)


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def new_id(prefix):
    return "%s-%s" % (prefix, uuid.uuid4().hex[:12])


def num(p, key, default=0):
    try:
        return int(p.get(key, default))
    except (TypeError, ValueError):
        return default


def clean(value):
    """The value without its null fields: the app's beans take a missing field as their default."""
    if isinstance(value, dict):
        return {k: clean(v) for k, v in value.items() if v is not None}
    if isinstance(value, list):
        return [clean(v) for v in value]
    return value


def apk(version):
    """The seeded update's package, an OSS object: a zip (as an APK is) that names its version."""
    data = io.BytesIO()
    with zipfile.ZipFile(data, "w") as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nVersion-Name: %s\n" % version)
    return data.getvalue()


def page(items, p):
    """One page of items by pageNum (from 1) and pageSize (0: all of them)."""
    size = max(num(p, "pageSize", 10) or len(items), 1)
    number = max(num(p, "pageNum", 1), 1)
    chunk = items[(number - 1) * size:number * size]
    more = number * size < len(items)
    return {"list": chunk, "pageNum": number, "pageSize": size, "size": len(chunk), "total": len(items),
            "hasNextPage": more, "nextPage": number + 1 if more else 0, "isLastPage": not more}


class State:
    def __init__(self, seed):
        self.lock = threading.RLock()
        self.users = {u["id"]: dict(u, isNew=0, createTime=now()) for u in seed["users"]}
        self.teams = {t["teamId"]: t for t in seed["teams"]}
        self.tasks = {t["id"]: t for t in seed["tasks"]}
        self.country_codes = seed["countryCodes"]
        self.areas = seed["areas"]
        self.banners = seed["banners"]
        self.update = seed["update"]
        self.sms_codes = {}
        self.access_tokens = {}
        self.refresh_tokens = {}
        self.collections = {c["id"]: c for c in seed.get("collections", [])}
        self.objects = {self.update["apkUrl"]: apk(self.update["version"])}
        self.feedback = []
        self.base = ""  # this server's own address, set once it listens

    def url(self, path):
        """An absolute URL of something this server serves (an OSS key under "oss/", a page)."""
        return path if not path or "://" in path else "%s/%s" % (self.base, path)

    # sign-in

    def issue_tokens(self, user_id):
        access, refresh = secrets.token_hex(16), secrets.token_hex(16)
        self.access_tokens[access] = (user_id, time.time() + ACCESS_LIFETIME)
        self.refresh_tokens[refresh] = (user_id, time.time() + REFRESH_LIFETIME, access)
        return {"access_token": access, "token_type": "bearer", "refresh_token": refresh,
                "expires_in": str(ACCESS_LIFETIME), "userId": user_id}

    def user_for(self, access):
        entry = self.access_tokens.get(access)
        if entry is None or entry[1] < time.time():
            return None
        return self.users.get(entry[0])

    def check_sms(self, mobile, code):
        if not code or self.sms_codes.get(mobile) != code:
            raise ApiError(1002, "验证码错误")
        del self.sms_codes[mobile]

    # teams

    def membership(self, user_id):
        """(team, member) for the team the user belongs to or applies to, else (None, None)."""
        for team in self.teams.values():
            for member in team["members"]:
                if member["userId"] == user_id:
                    return team, member
        return None, None

    def team(self, team_id):
        team = self.teams.get(team_id)
        if team is None:
            raise ApiError(1501, "团队不存在")
        return team

    def user_info(self, user):
        team, member = self.membership(user["id"])
        info = {k: user.get(k) for k in ("id", "realName", "sex", "age", "mobile", "country", "province",
                                         "city", "town", "icon", "createTime", "isNew")}
        info.update(status=0, taskFinishNumber=sum(1 for c in self.collections.values()
                                                   if c["userId"] == user["id"] and c["status"] == 3),
                    teamId=team["teamId"] if team else "", teamName=team["teamName"] if team else "",
                    teamStatus=member["status"] if member else 0,
                    teamMemberStatus=member["status"] if member else None,
                    teamIdentity=member["identity"] if member else 0)
        return info

    def team_details(self, team, member):
        return {"teamId": team["teamId"], "teamName": team["teamName"], "teamProfile": team["teamProfile"],
                "country": team["country"], "province": team["province"], "city": team["city"],
                "town": team["town"], "teamLicense": team["teamLicense"], "type": team["type"],
                "isPwd": str(team["isPwd"]), "password": team["password"] if member["identity"] == 1 else "",
                "createTime": team["createTime"], "identity": str(member["identity"]),
                "teamStatus": "1" if member["status"] == 4 else ("0" if member["status"] == 1 else "2"),
                "userId": member["userId"], "userName": self.captain_name(team)}

    def captain_name(self, team):
        captain = next((m["userId"] for m in team["members"] if m["identity"] == 1), None)
        return self.users.get(captain, {}).get("realName")

    def team_information(self, team):
        return {"id": team["teamId"], "teamName": team["teamName"], "teamProfile": team["teamProfile"],
                "country": team["country"], "province": team["province"], "city": team["city"],
                "town": team["town"], "teamLicense": team["teamLicense"], "status": 1,
                "createTime": team["createTime"], "type": team["type"], "password": team["password"],
                "isPwd": str(team["isPwd"]), "userName": self.captain_name(team)}

    def require_captain(self, team, user):
        if not any(m["userId"] == user["id"] and m["identity"] == 1 for m in team["members"]):
            raise ApiError(1502, "只有队长可以这样做")

    # tasks and collections

    def task(self, task_id):
        task = self.tasks.get(task_id)
        if task is None:
            raise ApiError(1101, "任务不存在")
        return task

    @staticmethod
    def open_for_upload(c):
        if c["appStatus"] not in (0, 2) or c["retrieveStatus"] == 1:
            raise ApiError(1202, "该任务当前不能提交")

    def collection(self, collect_id, user):
        c = self.collections.get(collect_id)
        if c is None or c["userId"] != user["id"]:
            raise ApiError(1201, "采集记录不存在")
        return c

    def mine(self, user, task_id=None):
        return [c for c in self.collections.values()
                if c["userId"] == user["id"] and (task_id is None or c["taskId"] == task_id)]

    @staticmethod
    def items(task):
        return task.get("sentences") or task.get("subTasks") or task.get("videoItems") or []

    def task_bean(self, task, user, c=None):
        if c is None:
            own = self.mine(user, task["id"])
            c = own[-1] if own else None
        taken = sum(1 for x in self.collections.values() if x["taskId"] == task["id"])
        team = self.teams.get(task.get("teamId") or "")
        return {"id": task["id"], "collectId": c["id"] if c else None, "projectType": task["projectType"],
                "projectName": task["taskName"], "teamName": team["teamName"] if team else "",
                "starttime": task["starttime"], "endtime": task["endtime"],
                "forceRecover": c["forceRecover"] if c else 0, "retrieveStatus": c["retrieveStatus"] if c else 0,
                "isMoreReceive": 1 if task["maxReceiveNum"] > 1 else 0,
                "againReceive": 1 if len(self.mine(user, task["id"])) < task["maxReceiveNum"] else 0,
                "taskProgress": 0 if c else -1, "isKill": 1 if taken >= task["quota"] else 0,
                "collectAppStatus": c["appStatus"] if c else None, "collectStatus": c["status"] if c else None,
                "status": c["status"] if c else None, "taskPowder": task["taskPowder"],
                "receiveNumbers": taken, "receiveNumbersTotal": task["quota"]}

    def task_detail(self, task):
        team = self.teams.get(task.get("teamId") or "")
        detail = {k: v for k, v in task.items()
                  if k not in ("sentences", "subTasks", "videoItems", "testSentences", "quota")}
        detail.update(teamName=team["teamName"] if team else "", status=1, allSubmit=0, againReceive=0,
                      joinnum=sum(1 for c in self.collections.values() if c["taskId"] == task["id"]))
        if "pictureList" in task:
            detail["pictureList"] = [dict(p, pictureUrl=self.url(p["pictureUrl"])) for p in task["pictureList"]]
        return detail

    def validate_receive(self, task, user):
        if any(c["status"] == -3 for c in self.mine(user, task["id"])):
            raise ApiError(1102, "您已被禁止领取该任务")
        if sum(1 for c in self.collections.values() if c["taskId"] == task["id"]) >= task["quota"]:
            raise ApiError(1103, "任务已领完")
        if len(self.mine(user, task["id"])) >= task["maxReceiveNum"]:
            raise ApiError(1104, "已达到该任务的领取上限")

    def collect_user_info(self, c):
        task = self.tasks[c["taskId"]]
        info = dict(c["collector"])
        info.update(id=c["id"], taskId=c["taskId"], taskName=task["taskName"], status=c["status"],
                    appStatus=c["appStatus"], collectStatus=c["status"], retrieveStatus=c["retrieveStatus"],
                    forceRecover=c["forceRecover"], createTime=c["createTime"], taskEndTime=task["endtime"],
                    userId=c["userId"], teamId=c["teamId"], countNum=str(self.done_count(c)),
                    textNumber=str(len(self.items(task))), uploadNum=self.done_count(c),
                    noPassNum=sum(1 for r in c["records"].values() if r["status"] == 2),
                    collectAge=str(info.get("collectAge", "")))
        return info

    def done_count(self, c):
        return sum(1 for r in c["records"].values() if r["status"] in (1, 3))

    def record(self, c, item_id):
        return c["records"].setdefault(item_id, {"url": "", "status": 0, "rejectLabelList": [], "rejectReason": ""})

    def object_key(self, url):
        url = url or ""
        if "/oss/" in url:
            url = url.split("/oss/", 1)[1]
        return url.lstrip("/")

    @staticmethod
    def picture_id(sub_task_id, index):
        """The id of a sub-task's index-th stored photo, the same in every answer that lists it."""
        return "%s-%d" % (sub_task_id, index)

    def object_url(self, url):
        return self.url("oss/" + self.object_key(url))

    def stored(self, url):
        return len(self.objects.get(self.object_key(url), b"")) > 0

    def check(self, c):
        """The check after a submit: an item whose file is missing from OSS (or, for photos, whose
        questions are unanswered) is rejected with labels; the collection passes when none is."""
        task = self.tasks[c["taskId"]]
        c["submitVersion"] += 1
        rejected = 0
        for item in self.items(task):
            r = self.record(c, item["id"])
            urls = r.get("images") if task["projectType"] == 1 else [r["url"]]
            labels = []
            if not urls or not all(self.stored(u) for u in urls):
                labels.append(MISSING_FILE_LABEL)
            if task["projectType"] == 1 and len(r.get("answers", {})) < len(item["questionList"]):
                labels.append(UNANSWERED_LABEL)
            r.update(status=2 if labels else 3, rejectLabelList=labels, rejectReason="，".join(labels))
            rejected += 1 if labels else 0
        c["status"], c["appStatus"] = (2, 2) if rejected else (3, 3)
        log("check of %s: %d of %d items rejected" % (c["id"], rejected, len(self.items(task))))

    def store_uploads(self, c, uploads):
        """Keeps the (item id, object key) pairs; once every item has a file, the collection is
        submitted and checked."""
        for item_id, url in uploads:
            self.record(c, item_id).update(url=url or "", status=1, rejectLabelList=[], rejectReason="")
        if all(self.record(c, item["id"])["status"] in (1, 3) for item in self.items(self.tasks[c["taskId"]])):
            c["status"], c["appStatus"] = 1, 1
            self.check(c)

    def audio_texts(self, c, only_rejected=False):
        out = []
        for s in self.items(self.tasks[c["taskId"]]):
            r = self.record(c, s["id"])
            if only_rejected and r["status"] != 2:
                continue
            labels = r["rejectLabelList"]
            out.append({"id": s["id"], "status": r["status"], "audioText": s["audioText"], "audioUrl": r["url"],
                        "readRequireList": s.get("readRequireList", []), "rejectLabelList": list(labels),
                        "rejectReason": r["rejectReason"], "rejectLabel": ",".join(labels),
                        "machineRejectLabel": ""})
        return out

    def video_beans(self, c, only_rejected=False):
        out = []
        for v in self.items(self.tasks[c["taskId"]]):
            r = self.record(c, v["id"])
            if only_rejected and r["status"] != 2:
                continue
            out.append({"id": v["id"], "videoId": v["id"], "collectId": c["id"], "taskId": c["taskId"],
                        "userId": c["userId"], "sentence": v["sentence"], "videoText": v["sentence"],
                        "sampleName": v["sampleName"], "sampleUrl": v["sampleUrl"], "sampleType": v["sampleType"],
                        "status": r["status"], "videoUrl": r["url"], "rejectLabelList": list(r["rejectLabelList"]),
                        "rejectReason": r["rejectReason"], "rejectLabel": ",".join(r["rejectLabelList"]),
                        "deleted": 0, "submitVersion": c["submitVersion"]})
        return out

    def video_user_task(self, c):
        task = self.tasks[c["taskId"]]
        bean = {k: v for k, v in c["collector"].items()}
        bean.update(id=c["id"], taskId=task["id"], taskName=task["taskName"], projectName=task["projectName"],
                    userId=c["userId"], taskEndTime=task["endtime"], status=c["status"], appStatus=c["appStatus"],
                    submitVersion=c["submitVersion"], forceRecover=c["forceRecover"],
                    retrieveStatus=c["retrieveStatus"], countNum=self.done_count(c),
                    tbVideoTask=self.task_detail(task))
        return bean

    def picture_sub_tasks(self, c):
        out = []
        for sub in self.items(self.tasks[c["taskId"]]):
            r = self.record(c, sub["id"])
            answers = r.get("answers", {})
            status = PICTURE_STATUS[r["status"]]
            out.append({"id": sub["id"], "taskId": c["taskId"], "title": sub["title"],
                        "description": sub["description"], "collectionNum": sub["collectionNum"],
                        "minSubmitNum": sub["minSubmitNum"], "allSubmit": 1, "status": status,
                        "captionList": [dict(cap, imageUrl=self.url(cap["imageUrl"])) for cap in sub["captionList"]],
                        "questionList": [dict(q, answer=answers.get(q["id"], []), status=status)
                                         for q in sub["questionList"]],
                        "pictureUserCollectionVOList": [
                            {"id": self.picture_id(sub["id"], i), "imageUrl": self.object_url(url), "collectId": c["id"],
                             "subTaskId": sub["id"], "taskId": c["taskId"], "status": status, "deleted": 0,
                             "ossStatus": 922}
                            for i, url in enumerate(r.get("images", []))]})
        return out

    def save_pictures(self, c, req):
        r = self.record(c, req.get("subTaskId"))
        r["images"] = [img.get("imageUrl") for img in req.get("imageCollectUrlUploadList") or [] if img.get("imageUrl")]
        r["answers"] = {q.get("id"): q["answer"] for q in req.get("questionAnswerList") or [] if q.get("answer")}
        r["status"] = 1 if r["images"] else 0
        r["url"] = r["images"][0] if r["images"] else ""
        return r

    def collect_row(self, c):
        user = self.users.get(c["userId"], {})
        task = self.tasks[c["taskId"]]
        return {"collectId": c["id"], "collectName": c["collector"].get("collectName"), "appStatus": c["appStatus"],
                "taskSize": len(self.items(task)), "textNumber": str(len(self.items(task))),
                "collectUserId": c["userId"], "receiverTime": c["createTime"],
                "passTaskSize": sum(1 for r in c["records"].values() if r["status"] == 3),
                "noPassTaskSize": sum(1 for r in c["records"].values() if r["status"] == 2),
                "receiverName": user.get("realName"), "mobile": user.get("mobile"), "datacode": c["id"],
                "retrieveStatus": c["retrieveStatus"]}


ROUTES = {}


def route(verb, path, login=True):
    def register(fn):
        ROUTES[(verb, "/app/" + path)] = (fn, login)
        return fn
    return register


# user

@route("POST", "user/sendSmsCode", login=False)
def send_sms_code(s, user, p):
    mobile = p.get("mobile") or ""
    if not mobile:
        raise ApiError(1001, "请输入手机号")
    code = "%06d" % random.randint(0, 999999)
    s.sms_codes[mobile] = code
    # the phone-change form sends the new number with its country code in front (except 86)
    country = str(p.get("countryCode") or "86")
    if country != "86":
        s.sms_codes[country + mobile] = code
    log("sms code for %s: %s" % (mobile, code))


@route("POST", "user/loginByMobile", login=False)
def login_by_mobile(s, user, p):
    mobile = p.get("mobile") or ""
    s.check_sms(mobile, p.get("smsCode"))
    user = next((u for u in s.users.values() if u["mobile"] == mobile), None)
    if user is None:
        user = {"id": new_id("u"), "mobile": mobile, "realName": None, "sex": -1, "age": 0, "isNew": 1,
                "createTime": now()}
        s.users[user["id"]] = user
    return s.issue_tokens(user["id"])


@route("POST", "user/refreshToken", login=False)
def refresh_token(s, user, p):
    entry = s.refresh_tokens.pop(p.get("refresh_token") or "", None)
    if p.get("grant_type") != "refresh_token" or entry is None or entry[0] not in s.users:
        raise ApiError(1003, "登录已失效，请重新登录")
    s.access_tokens.pop(entry[2], None)
    if entry[1] < time.time():
        raise ApiError(1004, "登录已过期，请重新登录")
    return s.issue_tokens(entry[0])


@route("GET", "user/getUserInfo")
def get_user_info(s, user, p):
    return s.user_info(user)


@route("POST", "user/logout")
def logout(s, user, p):
    for token in [t for t, e in s.access_tokens.items() if e[0] == user["id"]]:
        del s.access_tokens[token]
    for token in [t for t, e in s.refresh_tokens.items() if e[0] == user["id"]]:
        del s.refresh_tokens[token]


@route("POST", "user/updateUserInfo")
def update_user_info(s, user, p):
    for key in ("realName", "sex", "age", "country", "province", "city", "town", "icon"):
        if p.get(key) is not None:
            user[key] = p[key]
    user["isNew"] = 0


@route("POST", "user/deleteUser")
def delete_user(s, user, p):
    logout(s, user, p)
    for team in s.teams.values():
        team["members"] = [m for m in team["members"] if m["userId"] != user["id"]]
    del s.users[user["id"]]


@route("GET", "user/getCountryAreaCodes", login=False)
def get_country_area_codes(s, user, p):
    return s.country_codes


@route("POST", "user/updateUserMobile")
def update_user_mobile(s, user, p):
    phone = p.get("phone") or ""
    s.check_sms(phone, p.get("smsCode"))
    if any(u["mobile"] == phone for u in s.users.values()):
        raise ApiError(1005, "该手机号已被使用")
    user["mobile"] = phone


@route("POST", "user/addFeedback")
def add_feedback(s, user, p):
    s.feedback.append({"userId": user["id"], "comment": p.get("comment"), "time": now()})
    log("feedback from %s: %s" % (user["mobile"], p.get("comment")))


@route("GET", "version/checkUpdate", login=False)
def check_update(s, user, p):
    # the main screen's popup reads description(En), the version page updateDescription(En)
    u = s.update
    return dict(u, description=u["updateDescription"], descriptionEn=u["updateDescriptionEn"],
                apkUrl=s.url("oss/" + u["apkUrl"]))


# home and my tasks

@route("GET", "home/getHomeCarousel")
def get_home_carousel(s, user, p):
    return [dict(b, pngUrl=s.url(b["pngUrl"]), h5Url=s.url(b["h5Url"])) for b in s.banners]


@route("GET", "task/queryTasksByCondition")
def query_tasks_by_condition(s, user, p):
    project_type, receive, powder = num(p, "projectType", -1), num(p, "receive", -1), num(p, "taskPowder", -1)
    name = p.get("taskName") or ""
    beans = []
    for task in s.tasks.values():
        received = bool(s.mine(user, task["id"]))
        if project_type != -1 and task["projectType"] != project_type:
            continue
        if receive != -1 and received != (receive == 1):
            continue
        if (powder != -1 and task["taskPowder"] != powder) or name not in task["taskName"]:
            continue
        beans.append(s.task_bean(task, user))
    return page(beans, p)


@route("GET", "task/getWaitDealCount")
def get_wait_deal_count(s, user, p):
    return sum(1 for c in s.mine(user) if c["appStatus"] in (0, 2))


@route("GET", "task/queryMyUserTasks")
def query_my_user_tasks(s, user, p):
    project_type, wait_deal = num(p, "projectType", -1), num(p, "isWaitDeal", 0)
    rows = []
    for c in sorted(s.mine(user), key=lambda x: x["createTime"], reverse=True):
        task = s.tasks[c["taskId"]]
        if project_type not in (-1, task["projectType"]) or (wait_deal == 1 and c["appStatus"] not in (0, 2)):
            continue
        team = s.teams.get(c["teamId"] or "")
        rows.append({"appStatus": c["appStatus"], "collectId": c["id"],
                     "collectName": c["collector"].get("collectName") or "",
                     "countNum": s.done_count(c), "createTime": c["createTime"], "forceRecover": c["forceRecover"],
                     "number": str(len(s.items(task))), "projectType": task["projectType"],
                     "retrieveStatus": c["retrieveStatus"], "status": c["status"], "taskId": task["id"],
                     "taskName": task["taskName"], "teamName": team["teamName"] if team else "",
                     "rejectReason": "；".join(r["rejectReason"] for r in c["records"].values()
                                              if r["rejectReason"]) or None})
    return page(rows, p)


@route("GET", "task/queryCommonUserTasks")
def query_common_user_tasks(s, user, p):
    project_type, status = num(p, "projectType", -1), num(p, "status", -1)
    own = sorted(s.mine(user), key=lambda x: x["createTime"], reverse=num(p, "sort", 0) == 0)
    beans = [s.task_bean(s.tasks[c["taskId"]], user, c) for c in own
             if (c["status"] == status or (status, c["status"]) == (0, -1))
             and project_type in (-1, s.tasks[c["taskId"]]["projectType"])]
    return page(beans, p)


# task detail, receiving a task, collector info

@route("GET", "task/getTaskDetail")
def get_task_detail(s, user, p):
    return s.task_detail(s.task(p.get("taskId")))


@route("GET", "task/validateReceiveTask")
def validate_receive_task(s, user, p):
    s.validate_receive(s.task(p.get("taskId")), user)


@route("GET", "task/getCollectUserCount")
def get_collect_user_count(s, user, p):
    own = s.mine(user, p.get("taskId"))
    status = num(p, "status", -1)
    rows = [s.collect_user_info(c) for c in own
            if status == -1 or c["status"] == status or (status, c["status"]) == (0, -1)]
    result = page(rows, p)
    result.update(userTaskVOList=result.pop("list"), total=len(own),
                  noSubmitNum=sum(1 for c in own if c["status"] in (-1, 0)),
                  checkNum=sum(1 for c in own if c["status"] == 1),
                  noPassNum=sum(1 for c in own if c["status"] == 2),
                  passNum=sum(1 for c in own if c["status"] == 3))
    return result


@route("GET", "task/getCollectionUserInfo")
def get_collection_user_info(s, user, p):
    c = s.collection(p.get("collectId"), user)
    info = dict(c["collector"], id=c["id"], configLists=c["configLists"])
    info["taskConfigList"] = s.task(p.get("taskId") or c["taskId"]).get("configDataVOList", [])
    return info


@route("POST", "task/saveCollectionUserInfo")
def save_collection_user_info(s, user, p):
    c = s.collection(p.get("collectId"), user)
    c["collector"].update({k: p[k] for k in ("collectName", "collectAge", "collectSex", "collectCountry",
                                            "collectProvince", "collectCity", "collectTown") if k in p})
    c["configLists"] = p.get("configLists") or c["configLists"]


@route("GET", "task/queryAreas")
def query_areas(s, user, p):
    return s.areas


@route("POST", "task/receiveTask")
def receive_task(s, user, p):
    task = s.task(p.get("taskId"))
    s.validate_receive(task, user)
    team, member = s.membership(user["id"])
    c = {"id": new_id("col"), "taskId": task["id"], "userId": user["id"],
         "status": -1 if task["projectType"] == 0 and task["openMachineInspection"] == 1 else 0,
         "appStatus": 0, "submitVersion": 0, "retrieveStatus": 0, "forceRecover": 0, "createTime": now(),
         "teamId": p.get("teamId") or (team["teamId"] if team and member["status"] == 4 else ""),
         "collector": {k: p.get(k) for k in ("collectName", "collectAge", "collectSex", "collectCountry",
                                              "collectProvince", "collectCity", "collectTown")},
         "configLists": p.get("configLists") or [], "records": {}}
    s.collections[c["id"]] = c
    log("%s received %s as %s" % (user["id"], task["id"], c["id"]))
    return s.collect_user_info(c)


# audio

@route("GET", "audio/getAudioUserTask")
def get_audio_user_task(s, user, p):
    c = s.collection(p.get("collectId"), user)
    task = s.tasks[c["taskId"]]
    return {"id": c["id"], "status": c["status"], "appStatus": c["appStatus"], "taskName": task["taskName"],
            "taskEndTime": task["endtime"], "submitVersion": c["submitVersion"]}


@route("GET", "audio/getAudioText")
def get_audio_text(s, user, p):
    return s.audio_texts(s.collection(p.get("collectId"), user))


@route("GET", "audio/getNoPassAudioTextList")
def get_no_pass_audio_text_list(s, user, p):
    return s.audio_texts(s.collection(p.get("collectId"), user), only_rejected=True)


@route("GET", "audio/getTestAudioText")
def get_test_audio_text(s, user, p):
    s.collection(p.get("collectId"), user)
    return [dict(t, status=0, audioUrl="", rejectLabelList=[])
            for t in s.task(p.get("taskId")).get("testSentences", [])]


def upload_audio(s, user, p):
    c = s.collection(p.get("collectId"), user)
    s.open_for_upload(c)
    sent = p.get("audioUrlList") or []
    # A row's points (a dot task's) are kept; a row sent without its file (the points after each
    # take) stays not uploaded, so only rows with their file count towards the check.
    for a in sent:
        if a.get("audioDotList"):
            s.record(c, a.get("id"))["audioDotList"] = a["audioDotList"]
            log("points of %s%s: %s" % (a.get("id"), " with its file" if a.get("audioUrl") else "", a["audioDotList"]))
    s.store_uploads(c, [(a.get("id"), a.get("audioUrl")) for a in sent if a.get("audioUrl")])


@route("POST", "audio/asyncUploadAudioCollection")
def async_upload_audio_collection(s, user, p):
    upload_audio(s, user, p)


@route("POST", "audio/uploadLongAudioCollection")
def upload_long_audio_collection(s, user, p):
    upload_audio(s, user, p)


@route("POST", "audio/uploadTestCollection")
def upload_test_collection(s, user, p):
    c = s.collection(p.get("collectId"), user)
    task = s.tasks[c["taskId"]]
    sent = {a.get("id"): a.get("audioUrl") for a in p.get("audioUrlList") or []}
    missing = [t["id"] for t in task.get("testSentences", []) if not s.stored(sent.get(t["id"]))]
    if missing:
        raise ApiError(1301, "测试录音未通过：%s" % ",".join(missing))
    c["status"] = 0
    return get_audio_user_task(s, user, {"collectId": c["id"]})


@route("POST", "audio/checkAudioIntercept")
def check_audio_intercept(s, user, p):
    failed = [i for i in p.get("userCollectionCheckInterceptInfoDTOList") or []
              if not i.get("isPass") and not i.get("isRerecord")]
    return {"isShow": bool(failed), "info": "%d 条录音未通过机器检测" % len(failed) if failed else ""}


@route("POST", "audio/detectAndInterceptAudio")
def detect_and_intercept_audio(s, user, p):
    # A WAV take with nothing after its 44-byte header is empty audio: it fails and is to be
    # recorded again (isAgainCheck).
    data = s.objects.get(s.object_key(p.get("url")), b"")
    label = MISSING_FILE_LABEL if not data else EMPTY_AUDIO_LABEL if len(data) <= 44 else ""
    ok = 0 if label else 1
    labels = [label] if label else []
    result = {k: ok for k in ("isPassVprScore", "isPassSnr", "isPassVolume", "isPassAge", "isPassNoise",
                              "isPassGender", "isPassAmplitude", "isPassVad", "isPassAsrText", "isPassAbsoluteMute")}
    result.update(isIntervalMuteError=0, isEmptyAudio=1 - ok, isAgainCheck=not ok, registerSucess=ok,
                  failMessage=label, rejectLabel=",".join(labels),
                  machineRejectLabel=",".join(labels), rejectLabelList=labels)
    return result


# video

@route("GET", "video/getVideoDetail")
def get_video_detail(s, user, p):
    return s.task_detail(s.task(p.get("taskId")))


@route("GET", "video/getVideoList")
def get_video_list(s, user, p):
    return s.video_beans(s.collection(p.get("collectId"), user))


@route("GET", "video/getNoPassVideoList")
def get_no_pass_video_list(s, user, p):
    return s.video_beans(s.collection(p.get("collectId"), user), only_rejected=True)


@route("GET", "video/getVideoUserTask")
def get_video_user_task(s, user, p):
    return s.video_user_task(s.collection(p.get("collectId"), user))


@route("POST", "video/uploadVideoCollection")
def upload_video_collection(s, user, p):
    c = s.collection(p.get("collectId"), user)
    s.open_for_upload(c)
    s.store_uploads(c, [(v.get("id"), v.get("videoUrl")) for v in p.get("videoUrlList") or []])
    return s.video_user_task(c)


# picture

@route("GET", "picture/getPictureSubTask")
def get_picture_sub_task(s, user, p):
    return s.picture_sub_tasks(s.collection(p.get("collectId"), user))


@route("POST", "picture/uploadPictureCollection")
def upload_picture_collection(s, user, p):
    c = s.collection(p.get("collectId"), user)
    s.open_for_upload(c)
    r = s.save_pictures(c, p)
    return {"collectId": c["id"], "subTaskId": p.get("subTaskId"), "taskId": c["taskId"], "userId": user["id"],
            "status": r["status"], "id": p.get("subTaskId"),
            "tbPictureUserCollectionList": [{"id": s.picture_id(p.get("subTaskId"), i), "imageUrl": s.object_url(url),
                                             "subTaskId": p.get("subTaskId"), "status": r["status"]}
                                            for i, url in enumerate(r["images"])],
            "tbPictureQuestionList": [{"id": q, "answer": ",".join(a), "status": r["status"]}
                                      for q, a in r["answers"].items()]}


@route("POST", "picture/uploadPictureCollectionBatch")
def upload_picture_collection_batch(s, user, p):
    c = s.collection(p.get("collectId"), user)
    s.open_for_upload(c)
    for req in p.get("pictureUploadDTOList") or []:
        s.save_pictures(c, req)


@route("POST", "picture/submitPictureTask")
def submit_picture_task(s, user, p):
    c = s.collection(p.get("collectId"), user)
    s.open_for_upload(c)
    c["status"], c["appStatus"] = 1, 1
    s.check(c)


# team

@route("GET", "team/getMyTeams")
def get_my_teams(s, user, p):
    rows = [s.team_details(t, m) for t in s.teams.values() for m in t["members"] if m["userId"] == user["id"]]
    return page(rows, p)


@route("POST", "team/fetchTeamCode")
def fetch_team_code(s, user, p):
    team = s.team(p.get("teamId"))
    s.require_captain(team, user)
    team["password"] = "%06d" % random.randint(0, 999999)
    return team["password"]


@route("POST", "team/setTeamPassword")
def set_team_password(s, user, p):
    team = s.team(p.get("teamId"))
    s.require_captain(team, user)
    team["isPwd"] = num(p, "type", 0)
    team["password"] = p.get("pwd") or team["password"]


@route("GET", "team/getTeamPassword")
def get_team_password(s, user, p):
    team = s.team(p.get("teamId"))
    s.require_captain(team, user)
    return s.team_information(team)


@route("GET", "team/getTeamMembers")
def get_team_members(s, user, p):
    team, status = s.team(p.get("teamId")), num(p, "status", 4)
    rows = []
    for m in team["members"]:
        if m["status"] == status:
            u = s.users[m["userId"]]
            rows.append({"userId": u["id"], "userName": u.get("realName"), "phone": u.get("mobile"),
                         "sex": u.get("sex"), "age": u.get("age") or 0, "province": u.get("province"),
                         "city": u.get("city"), "town": u.get("town"), "icon": u.get("icon"), "status": m["status"],
                         "teamStatus": m["status"], "createTime": 0,
                         "taskFinishNumber": s.user_info(u)["taskFinishNumber"]})
    return page(rows, p)


@route("GET", "team/canCreateTeam")
def can_create_team(s, user, p):
    return s.membership(user["id"])[0] is None


@route("GET", "team/searchTeamByPwd")
def search_team_by_pwd(s, user, p):
    return [dict(s.team_information(t), teamId=t["teamId"], isPwd=t["isPwd"], type=int(t["type"] or 0))
            for t in s.teams.values() if t["isPwd"] == 1 and t["password"] == p.get("teamPwd")]


@route("POST", "team/searchTeam")
def search_team(s, user, p):
    rows = [dict(s.team_information(t), teamId=t["teamId"], isPwd=t["isPwd"], status=1)
            for t in s.teams.values() if (p.get("teamName") or "") in t["teamName"]]
    return page(rows, p)


@route("POST", "team/joinTeam")
def join_team(s, user, p):
    team = s.team(p.get("teamId"))
    current, member = s.membership(user["id"])
    pwd = p.get("pwd") or ""
    # an applicant may still join the team it applies to with that team's password
    if current is not None and member["status"] != 2 and not (current is team and member["status"] == 1 and pwd):
        raise ApiError(1503, "您已加入或正在申请团队")
    if pwd and (team["isPwd"] != 1 or pwd != team["password"]):
        raise ApiError(1504, "团队口令错误")
    if current is not None:
        current["members"].remove(member)
    team["members"].append({"userId": user["id"], "status": 4 if pwd else 1, "identity": 0})
    log("%s %s %s" % (user["id"], "joined" if pwd else "applied to", team["teamId"]))


@route("GET", "team/getTeamById")
def get_team_by_id(s, user, p):
    return s.team_information(s.team(p.get("teamId")))


@route("POST", "team/createOrUpdateTeam")
def create_or_update_team(s, user, p):
    fields = {k: p.get(k) or "" for k in ("teamName", "teamProfile", "country", "province", "city", "town",
                                         "teamLicense", "type")}
    if p.get("teamId"):
        team = s.team(p["teamId"])
        s.require_captain(team, user)
        team.update(fields)
        return team["teamId"]
    if s.membership(user["id"])[0] is not None:
        raise ApiError(1505, "您已在团队中，不能再创建团队")
    # the app reads team ids as numbers
    team = dict(fields, teamId=str(max(map(int, s.teams), default=1000) + 1), password="", isPwd=0, createTime=now(),
                members=[{"userId": user["id"], "status": 4, "identity": 1}])
    s.teams[team["teamId"]] = team
    log("%s created %s" % (user["id"], team["teamId"]))
    return team["teamId"]


@route("POST", "team/updateTeamPlayer")
def update_team_player(s, user, p):
    """status 1 approve an applicant, 2 reject one, 3 remove a member, 4 cancel one's application,
    5 leave, 6/7 cancel the team one created."""
    team, status = s.team(p.get("teamId")), num(p, "status", 0)
    target = p.get("teamPlayerId") or user["id"]
    member = next((m for m in team["members"] if m["userId"] == target), None)
    if status in (1, 2, 3):
        s.require_captain(team, user)
    if status in (6, 7):
        s.require_captain(team, user)
        del s.teams[team["teamId"]]
    elif member is None:
        raise ApiError(1506, "该用户不在团队中")
    elif status in (1, 2):
        member["status"] = 4 if status == 1 else 2
    elif status in (3, 4, 5):
        if member["identity"] == 1:
            raise ApiError(1507, "队长不能离开团队")
        team["members"].remove(member)
    else:
        raise ApiError(1508, "未知的操作")
    log("team %s: status %d for %s" % (team["teamId"], status, target))


@route("GET", "team/getTeamTaskList")
def get_team_task_list(s, user, p):
    project_type, status, name = num(p, "projectType", -1), num(p, "status", -1), p.get("searchName") or ""
    rows = [{"taskId": t["id"], "taskName": t["taskName"], "projectType": t["projectType"],
             "collectType": t["projectType"],
             "starttime": t["starttime"], "endtime": t["endtime"], "status": 1}
            for t in s.tasks.values() if t.get("teamId") == p.get("teamId") and name in t["taskName"]
            and project_type in (-1, t["projectType"]) and status in (-1, 1)]
    rows.sort(key=lambda r: r["starttime"], reverse=num(p, "sort", 0) == 0)
    return page(rows, p)


def team_collections(s, task):
    team = s.teams.get(task.get("teamId") or "")
    members = {m["userId"] for m in team["members"] if m["status"] == 4} if team else set()
    return members, [c for c in s.collections.values() if c["taskId"] == task["id"] and c["userId"] in members]


@route("GET", "team/getTeamTaskCount")
def get_team_task_count(s, user, p):
    members, cols = team_collections(s, s.task(p.get("taskId")))
    return {"joinNum": len(members), "receivedNum": len(cols),
            "noSubmitNum": sum(1 for c in cols if c["status"] in (-1, 0)),
            "checkingNum": sum(1 for c in cols if c["status"] == 1),
            "noPassNum": sum(1 for c in cols if c["status"] == 2),
            "passNum": sum(1 for c in cols if c["status"] == 3)}


@route("GET", "team/getTeamTaskDetail")
def get_team_task_detail(s, user, p):
    retrieve, status, name = num(p, "retrieveStatus", -1), num(p, "collectStatus", -1), p.get("searchName") or ""
    rows = [s.collect_row(c) for c in team_collections(s, s.task(p.get("taskId")))[1]
            if retrieve in (-1, c["retrieveStatus"]) and status in (-1, c["status"])]
    return page([r for r in rows if name in (r["receiverName"] or "") + (r["mobile"] or "")], p)


@route("POST", "team/updateCollectStatus")
def update_collect_status(s, user, p):
    """status 1 takes a member's collection back (no more uploads), 0 gives it back."""
    team = s.team(p.get("teamId"))
    s.require_captain(team, user)
    c = s.collections.get(p.get("collectId"))
    if c is None or c["taskId"] != p.get("taskId") or c["teamId"] != team["teamId"]:
        raise ApiError(1201, "采集记录不存在")
    c["retrieveStatus"] = num(p, "status", 0)


CAPTCHA_PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>Captcha</title></head>
<body style="font-family:sans-serif;text-align:center;padding-top:40px">
<p>%s</p>
<button id="verify" style="font-size:18px;padding:10px 24px">%s</button>
<button id="close" style="font-size:18px;padding:10px 24px">%s</button>
<script>
function rand() { return Math.random().toString(36).slice(2, 12); }
document.getElementById('verify').onclick = function () { JsBridge.sendData('ticket-' + rand(), rand()); };
document.getElementById('close').onclick = function () { JsBridge.close(); };
</script>
</body></html>
"""
CAPTCHA_TEXTS = {"zh": ("请完成验证", "验证", "关闭"),
                 "en": ("Please verify that you are a person", "Verify", "Close")}


class Handler(BaseHTTPRequestHandler):
    state = None
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_PUT(self):
        url = urlparse(self.path)
        if not url.path.startswith("/oss/"):
            return self.send(404, b"not found", "text/plain")
        data = self.body()
        key = unquote(url.path[len("/oss/"):])
        with self.state.lock:
            self.state.objects[key] = data
        log("stored %s" % key)
        self.send(200, b"", "text/plain")

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/oss/"):
            data = self.state.objects.get(unquote(url.path[len("/oss/"):]))
            if data is None:
                return self.send(404, b"no such object", "text/plain")
            return self.send(200, data, "application/octet-stream")
        if url.path.startswith("/captcha/"):
            texts = CAPTCHA_TEXTS["en" if url.path.endswith("/en.html") else "zh"]
            return self.send(200, (CAPTCHA_PAGE % texts).encode("utf-8"), "text/html; charset=utf-8")
        public = os.path.join(PUBLIC, unquote(url.path).lstrip("/"))
        if ".." not in url.path and os.path.isfile(public):
            with open(public, "rb") as f:
                return self.send(200, f.read(), mimetypes.guess_type(public)[0] or "application/octet-stream")
        self.api("GET", url, {})

    def do_POST(self):
        url = urlparse(self.path)
        raw = self.body()
        if "json" in (self.headers.get("Content-Type") or ""):
            params = json.loads(raw or b"{}")
        else:
            params = {k: v[0] for k, v in parse_qs(raw.decode("utf-8")).items()}
        self.api("POST", url, params if isinstance(params, dict) else {})

    def api(self, verb, url, params):
        entry = ROUTES.get((verb, url.path))
        if entry is None:
            return self.send(404, b"not found", "text/plain")
        fn, login = entry
        p = {k: v[0] for k, v in parse_qs(url.query).items()}
        p.update(params)
        auth = self.headers.get("Authorization") or ""
        with self.state.lock:
            try:
                user = self.state.user_for(auth[len("Bearer "):]) if auth.startswith("Bearer ") else None
                if login and user is None:
                    raise ApiError(401, "请先登录")
                reply = {"code": 0, "message": "success", "data": clean(fn(self.state, user, p))}
            except ApiError as e:
                reply = {"code": e.code, "message": e.message, "data": None}
        self.send(200, json.dumps(reply, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend and OSS.")
    parser.add_argument("--port", type=int, default=8080, help="port on localhost (0 = any free port)")
    parser.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    args = parser.parse_args()
    with open(args.seed, encoding="utf-8") as f:
        Handler.state = State(json.load(f))
    server = ThreadingHTTPServer(("localhost", args.port), Handler)
    Handler.state.base = "http://localhost:%d" % server.server_address[1]
    log("listening on %d" % server.server_address[1])
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
