#!/usr/bin/env bash
# Runs in generate-sources (called by maven-antrun-plugin):
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. jetify (android.support.* -> androidx.*) any AAR jar that still refers to the old support library
#  3. extract every AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only)
#     (Kotlin 1.9/K1 cannot then resolve nested classes there, its output dir: use Kotlin 2.x/K2)
#  4. aapt: app res/ + every main AAR's res/ -> app R.java + R.txt + resources.ap_
#  5. R.java for every library package from its R.txt
#  6. stage the sources: src/main/java and stubs/*/java, and the tests, less the files that build-excludes.txt names
# usage: android-prepare.sh <basedir> <builddir> <jetifier-classpath>
set -euo pipefail
BASE=$1; BUILD=$2; JETIFIER_CP=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AAR=$BUILD/aar
GEN=$BUILD/generated-sources/r
OUT=$BUILD/resources.ap_
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. unpack
for scope in main test; do
  rm -rf "$AAR/$scope"; mkdir -p "$AAR/$scope"
  for f in "$BUILD"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$AAR/$scope/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]  # 11 = some patterns matched nothing
  done
  chmod -R u+rwX,go+rX "$AAR/$scope"
done

# 2. jetify
jars=$(ls "$AAR"/*/*/classes.jar "$AAR"/*/*/libs/*.jar 2>/dev/null || true)
[ -n "$jars" ] && java -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" $jars

# 3. classes onto the class paths
extract() {  # <scope> <dest>
  mkdir -p "$2"
  for j in "$AAR"/$1/*/classes.jar "$AAR"/$1/*/libs/*.jar; do
    [ -e "$j" ] || continue
    # META-INF/*.kotlin_module must come along: kotlinc finds top-level and extension functions by them
    unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  chmod -R u+rwX,go+rX "$2"   # jars often store mode 000, which unzip would apply
}
extract main "$BUILD/classes"
extract test "$BUILD/test-classes"

# 4. aapt
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# aapt v1 knows no res/navigation: stage the app's res/ with navigation*/ moved to xml*/ and
# @navigation/ references rewritten to @xml/; R.navigation is added back to R.java below
STAGED=$BUILD/aapt/app-res
rm -rf "$BUILD/aapt"; mkdir -p "$BUILD/aapt"; cp -r "$APP_RES" "$STAGED"
nav_names=()
for nd in "$STAGED"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$STAGED/xml${nd#"$STAGED"/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$f")" ] && { echo "res/xml and res/navigation both hold $(basename "$f")" >&2; exit 1; }
    mv "$f" "$xd/"; nav_names+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
if [ ${#nav_names[@]} -gt 0 ]; then
  { grep -rlZ '@navigation/' "$STAGED" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi
# aapt v1 resolves @id/x only if x was already created (AAPT2 looks ahead): a forward reference,
# e.g. app:startDestination in a navigation graph or layout_below in a layout, fails. "@+id/x"
# means the same and always works.
find "$STAGED" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g' 
# aapt v1 predates some AAPT2 syntax found in AARs' res/values: rewrite it in the staged/unpacked copies
#  - <id name="x"/> (AAPT2 shorthand)        -> <item type="id" name="x"/>
#  - <attr format="f" name="android:x"/> inside a declare-styleable: aapt v1 takes the format
#    as a new definition of the framework attribute ("already defined"); drop the format
fix_values() {
  find "$STAGED" "$AAR"/main/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}
fix_values
res_args=(-S "$STAGED")   # the first -S wins: the app's res/ overrides libraries
for d in $(ls -d "$AAR"/main/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
rm -rf "$GEN"; mkdir -p "$GEN"
# App R.java with final ids (as AGP makes them for an app); R.txt for the libraries' R classes below.
cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}"
     -J "$GEN" --output-text-symbols "$BUILD/aapt" -F "$OUT")
[ -d "$ASSETS" ] && cmd+=(-A "$ASSETS")
echo "${cmd[@]}" > "$BUILD/aapt/command.txt"
"${cmd[@]}"
if [ ${#nav_names[@]} -gt 0 ]; then   # R.navigation.x = R.xml.x
  rjava=$GEN/${app_pkg//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do echo "        public static final int $n = R.xml.$n;"; done
    echo "    }"
    echo "}"
  } > "$BUILD/aapt/navigation.txt"
  sed -i '$ d' "$rjava"   # drop the closing brace of class R
  cat "$BUILD/aapt/navigation.txt" >> "$rjava"
fi

# 5. an R class for every library package, as AGP makes them: only the symbols in the AAR's R.txt,
#    non-final, with the ids of the merged table (aapt's --extra-packages would instead copy the
#    whole merged R into every package: 47 x 35,000 lines here)
declare -A lib_rtxt=()
for d in "$AAR"/main/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && lib_rtxt[$p]+="$d/R.txt "
done
for p in "${!lib_rtxt[@]}"; do
  dir="$GEN/${p//.//}"; mkdir -p "$dir"
  # shellcheck disable=SC2086
  sort -u ${lib_rtxt[$p]} | awk -v pkg="$p" '
    FNR == NR { k = $2 "/" $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 "/" $3; if (!(k in val)) { missing++; next }
      body[$2] = body[$2] "    public static " t[k] " " $3 " = " val[k] ";\n" }
    END {
      print "/* Generated by tools/android-prepare.sh from R.txt. Do not edit. */"
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
      if (missing) printf "[android-prepare] %s: %d R.txt symbols not in the merged table\n", pkg, missing > "/dev/stderr"
    }' "$BUILD/aapt/R.txt" - > "$dir/R.java"
done
echo "[android-prepare] $(ls "$AAR"/main | wc -l) main AARs, $(ls "$AAR"/test | wc -l) test AARs, R for ${#lib_rtxt[@]} library packages, $OUT"

# 6. sources to compile (the pom's sourceDirectory): the files that build-excludes.txt names stay out
SRC=$BUILD/staged-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
for d in "$BASE"/stubs/*/java; do [ -d "$d" ] && cp -r "$d/." "$SRC/"; done
TSRC=$BUILD/staged-test
rm -rf "$TSRC"; mkdir -p "$TSRC"
[ -d "$BASE/src/test/java" ] && cp -r "$BASE/src/test/java/." "$TSRC/"
n=0
while read -r f; do
  case "$f" in
    ''|'#'*) continue ;;
    src/test/java/*) rm -f "$TSRC/${f#src/test/java/}" ;;
    *) rm -f "$SRC/${f#src/main/java/}" ;;
  esac
  n=$((n+1))
done < "$BASE/build-excludes.txt"
echo "[android-prepare] sources staged in $SRC and $TSRC, $n files left out (build-excludes.txt)"
