#!/usr/bin/env python3
"""Rewrites, in place, the support-library names in an AAR's classes.jar to their androidx
names (what the Android build's jetifier does for AARs built against the support library,
e.g. SmartRefreshLayout's kernel, JZVideo). Only the constant pool's Utf8 entries change; a jar
that names none of the mapped classes is left untouched. Usage: jetify.py <classes.jar>"""
import struct
import sys
import zipfile

MAP = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/v7/app/", b"androidx/appcompat/app/"),
    (b"android/support/v7/view/ContextThemeWrapper", b"androidx/appcompat/view/ContextThemeWrapper"),
]
# constant pool entry sizes after the tag byte, by tag (Utf8, tag 1, is read by its length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s


def jetify_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = rename(data[i + 3:i + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1  # long and double take two slots
    out.append(data[i:])
    return b"".join(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(old in data for info, data in entries if info.filename.endswith(".class") for old, _ in MAP):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, jetify_class(data) if info.filename.endswith(".class") else data)


if __name__ == "__main__":
    main(sys.argv[1])
