#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Input: the .aar files that
# maven-dependency-plugin:copy-dependencies put in target/aars (compile+runtime scope)
# and target/aars-test (all scopes). It
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (test-only AARs: target/test-classes), so kotlinc/javac/surefire see them;
#  2. runs aapt (v1, Debian) over src/main/res + every AAR's res/, writing R.java for the
#     app package and, with the same ids, for every library package (--extra-packages);
#  3. writes the binary resource apk target/resources.ap_ in the same aapt call;
#  4. writes com/android/tools/test_config.properties so Robolectric loads that apk.
# Usage: android-res.sh <basedir> <build dir> <framework apk> <framework API level>
#   <framework apk> is aapt's -I: Debian's /usr/share/android-framework-res/framework-res.apk
#   (apt-get install android-framework-res; API 29). AAR resource dirs qualified above the
#   framework's API level (-v30, -v31, ...) are dropped from the copies.
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET=${2:?build dir}; FRAMEWORK=${3:?framework apk}; API=${4:?framework API level}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
WORK=$TARGET/aar

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip one AAR and put its classes on a class dir
explode() { # $1 = .aar, $2 = class dir
  local d=$WORK/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d" "$2"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # an AAR built against the old support library (SmartRefreshLayout): map the android.support
    # classes it uses to AndroidX with jarjar and tools/jetify-rules.txt
    if [ "$(unzip -p "$j" | grep -Eac 'android/support/(annotation|design|v4/view|v4/content/ContextCompat|v4/widget|v7)/?' || true)" != 0 ]; then
      java -jar "$TARGET/tools/jarjar.jar" process "$BASEDIR/tools/jetify-rules.txt" "$j" "$j.x" && mv "$j.x" "$j"
    fi
    # keep META-INF: kotlinc finds top-level functions (lifecycleScope...) via *.kotlin_module
    unzip -qo "$j" -d "$2"
  done
  # drop resource dirs for API levels above the framework's (values-v30, -v31, ...): aapt can't
  # resolve the android: names they use; Robolectric then uses the lower ones.
  [ -d "$d/res" ] && for q in "$d"/res/*-v[0-9]*; do
    [ -d "$q" ] || continue
    v=$(basename "$q" | sed -E 's/.*-v([0-9]+).*/\1/'); if [ "$v" -gt "$API" ]; then rm -rf "$q"; fi
  done
  # AGP-written values that aapt v1 rejects: <id name=".."/> (wants <item type="id">) and
  # <attr format=".." name="android:x"/> (aapt v1: "already defined"; drop the format),
  # <dimen>30%</dimen> (aapt v1: "Fraction types not allowed"; write it as a fraction item).
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
       -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
       -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
       -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  return 0
}

# package of a manifest dir
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

# Resource priority (aapt v1: the first -S wins): app, then libraries that override
# others (material over appcompat), then the rest in name order.
rank() { case "$(basename "$1")" in material-*) echo 1;; appcompat-[0-9]*) echo 2;; *) echo 5;; esac; }

rm -rf "$WORK"; mkdir -p "$WORK"
for a in "$TARGET"/aars/*.aar; do [ -f "$a" ] && explode "$a" "$TARGET/classes"; done
for a in "$TARGET"/aars-test/*.aar; do
  [ -f "$a" ] && [ ! -f "$TARGET/aars/$(basename "$a")" ] && explode "$a" "$TARGET/test-classes"
done

# aapt2-only <macro name="m">value</macro> (material >= 1.7): expand every @macro/m in the
# libraries' res to its value, then drop the <macro> lines (macros may name macros: 3 passes).
MACROS=$WORK/macros.sed
find "$WORK" -path '*/res/values*/*.xml' -type f -exec grep -h '<macro ' {} + 2>/dev/null \
  | sed -nE 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s\x01@macro/\1([^A-Za-z0-9_.]|$)\x01\2\\1\x01g#p' > "$MACROS" || true
if [ -s "$MACROS" ]; then
  find "$WORK" -path '*/res/*' -name '*.xml' -type f -exec grep -l '@macro/\|<macro ' {} + \
    | xargs -r sed -i -E -f "$MACROS" -f "$MACROS" -f "$MACROS" -e '/<macro /d'
fi

# aapt v1 has no "navigation" resource type ("invalid resource directory name"): stage the
# app's res with res/navigation*/ moved to res/xml*/ and @navigation/ rewritten to @xml/;
# R.navigation is added to the app's R.java after aapt (same ids as R.xml).
APPRES=$BASEDIR/src/main/res
NAVS=()
if compgen -G "$APPRES/navigation*" >/dev/null; then
  STAGE=$TARGET/app-res; rm -rf "$STAGE"; cp -r "$APPRES" "$STAGE"
  for n in "$STAGE"/navigation*; do
    x=$STAGE/xml${n#"$STAGE"/navigation}; mkdir -p "$x"
    for g in "$n"/*.xml; do NAVS+=("$(basename "$g" .xml)"); mv "$g" "$x"/; done
    rm -rf "$n"
  done
  grep -rl '@navigation/' "$STAGE" | xargs -r sed -i 's#@navigation/#@xml/#g'
  APPRES=$STAGE
fi
RES_ARGS=(-S "$APPRES")
PKGS=()
mapfile -t LIBS < <(for a in "$TARGET"/aars/*.aar; do [ -f "$a" ] && echo "$(rank "$a") $WORK/$(basename "$a" .aar)"; done | sort | cut -d' ' -f2-)
for d in "${LIBS[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then p=$(pkg_of "$d"); [ -n "$p" ] && PKGS+=("$p"); fi
done

# library packages whose R this app's code imports, though no AAR here brings them: the app's
# resources define their ids (stand-ins in stubs/libs, renamed picker and crop library pieces).
PKGS+=(com.lxj.xpopup androidx.media com.dalnebex.rximagepicker_extension com.dalnebex.rximagepicker_extension_wechat com.selnerel.crop)

# aapt v1 can't resolve a forward @id/x to an @+id/x later in the same layout (AAR layouts,
# e.g. material's time picker, rely on it): declare every @+id once in a values file.
IDS=$TARGET/aapt-ids/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/ids.xml"
RES_ARGS+=(-S "$TARGET/aapt-ids")

rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$APK"

# R.navigation.<graph> for code written against aapt2's R (ids of the staged R.xml entries)
if [ ${#NAVS[@]} -gt 0 ]; then
  RJAVA=$GEN/$(pkg_of "$BASEDIR/src/main" | tr . /)/R.java
  NAVCLASS=$(awk -v names="${NAVS[*]}" '
    BEGIN { n = split(names, a, " "); for (i = 1; i <= n; i++) want[a[i]] = 1 }
    /public static final class xml \{/ { inxml = 1; next }
    inxml && /^ *\}/ { inxml = 0 }
    inxml && match($0, /int [A-Za-z0-9_]+=0x[0-9a-f]+;/) {
      f = substr($0, RSTART + 4, RLENGTH - 5); split(f, kv, "=")
      if (kv[1] in want) printf "        public static final int %s=%s;\n", kv[1], kv[2] }' "$RJAVA")
  { sed '$d' "$RJAVA"  # drop the closing brace of class R
    printf '    public static final class navigation {\n%s\n    }\n}\n' "$NAVCLASS"; } > "$RJAVA.tmp"
  mv "$RJAVA.tmp" "$RJAVA"
fi

CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(pkg_of "$BASEDIR/src/main")
PROPS
