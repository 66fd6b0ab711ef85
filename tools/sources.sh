#!/usr/bin/env bash
# Runs first in generate-sources (exec-maven-plugin). Copies src/main/java to
# target/included-src, less the paths that the pom's <build.excludes> lists (one path or
# glob a line, relative to src/main/java): those files are not in the build yet.
# Both compilers read target/included-src. Usage: sources.sh <basedir> <build dir> <excludes>
set -euo pipefail
SRC=${1:?basedir}/src/main/java; OUT=${2:?build dir}/included-src
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$SRC"/. "$OUT"/
cd "$OUT"; shopt -s globstar nullglob
while read -r p; do [ -n "$p" ] && for f in $p; do rm -rf "$f"; done; done <<< "${3:-}"
find . -type d -empty -delete
