#!/usr/bin/env bash
# Android build steps Maven cannot do itself. Called by maven-antrun-plugin in generate-sources.
#  1. unzip every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
#  2. classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  3. aapt (Debian, v10 = API 29 framework-res): src/main/res + res/ of every main AAR -> target/resources.ap_,
#     R.java for APP_PACKAGE, EXTRA_PACKAGES and every AAR package -> target/generated-sources/r
#  4. Robolectric's com/android/tools/test_config.properties -> target/test-classes
#  5. src/main/java -> target/staged-src (the build's source folder), less the committed R.java files (aapt's R
#     is the one built) and the files README.md lists between the "out-of-build" markers
# Env: BASEDIR, TARGET, APP_PACKAGE, EXTRA_PACKAGES (colon separated, may be empty).
set -euo pipefail
BASEDIR=${BASEDIR:?}; TARGET=${TARGET:?}; APP_PACKAGE=${APP_PACKAGE:?}; EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
AARS="$TARGET/aars"                   # one folder per unzipped AAR
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-classes"
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS/main" "$AARS/test" "$GEN" "$CLASSES" "$TEST_CLASSES"

unpack() { # $1 = main|test, $2 = class output dir
  local f d
  for f in "$TARGET/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$AARS/$1/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack main "$CLASSES"
unpack test "$TEST_CLASSES"

# aapt 1 does not read some constructs that AGP/aapt2 accept. Work on copies (target/res/app = src/main/res,
# target/aars/main/*/res = unzipped AARs) and rewrite in place:
#  values*/*.xml:
#  - <id name="x"/>                              -> <item type="id" name="x"/>
#  - <attr format="f" name="android:x"/> inside declare-styleable (re-declaring a framework attr's format)
#                                                -> <attr name="android:x"/>
#  all other folders (layout, menu, xml, drawable...):
#  - "@id/x" -> "@+id/x" (aapt 1 rejects a reference to an id declared later in the same file)
rm -rf "$TARGET/res"; mkdir -p "$TARGET/res"; cp -r "$BASEDIR/src/main/res" "$TARGET/res/app"
aapt1_compat() { # $1 = res dir
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's#<id \([^>]*\)/>#<item type="id" \1/>#g' \
           -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
           -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' "$f"
  done
  find "$1" -name '*.xml' ! -path "$1/values*" -exec sed -i 's#"@id/#"@+id/#g' {} +
}
# NEWER libraries only (core >= 1.7, material >= 1.7):
#  - drop *-v31+ qualifier folders (they use API 31+ framework attrs/colors, unknown to the API 29 framework-res)
#  - drop <attr name="android:lStar"/> (core's ColorStateListItem styleable; put back into R.java below)
#  - <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
#  - inline aapt2 <macro> resources (tools/expand-macros.py)
for d in "$AARS"/main/*/res; do
  [ -d "$d" ] || continue
  find "$d" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$d" -path '*/values*/*.xml' -exec sed -i -e 's#<attr name="android:lStar"/>##g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
done
python3 "$BASEDIR/tools/expand-macros.py" "$TARGET/res/app" "$AARS"/main/*/res
aapt1_compat "$TARGET/res/app"
for d in "$AARS"/main/*/res; do [ -d "$d" ] && aapt1_compat "$d"; done

args=(-S "$TARGET/res/app")     # first -S wins: app resources override library ones
pkgs="$EXTRA_PACKAGES"
for d in "$AARS"/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # library code references its own R class only if R.txt is non-empty
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs="${pkgs:+$pkgs:}$pkg"; fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
  -J "$GEN" ${pkgs:+--extra-packages "$pkgs"} \
  -F "$APK"

# NEWER libraries only: core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar
python3 "$BASEDIR/tools/add-framework-attrs.py" "$GEN"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
STAGED="$TARGET/staged-src"
rm -rf "$STAGED"; cp -r "$BASEDIR/src/main/java" "$STAGED"
rm -f "$STAGED/com/jalvelix/baselib/R.java" "$STAGED/com/jalvelix/hopetest/R.java"
out=0
while read -r f; do
  rm -f "$STAGED/${f#src/main/java/}"; out=$((out + 1))
done < <(sed -n '/<!-- out-of-build:start -->/,/<!-- out-of-build:end -->/p' "$BASEDIR/README.md" \
         | sed -n 's#^- `\(src/main/java/[^`]*\)`.*#\1#p')
echo "android-prepare: $out files out of the build (README.md)"
echo "android-prepare: $(ls "$AARS"/main | wc -l) main AARs, $(ls "$AARS"/test | wc -l) test AARs, $(find "$GEN" -name R.java | wc -l) R.java, $(du -h "$APK" | cut -f1) resources.ap_"
