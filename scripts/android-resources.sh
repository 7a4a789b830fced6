#!/usr/bin/env bash
# Build step (generate-sources): puts the AAR dependencies' classes on the class path, links the
# app's and the AARs' resources with Debian's aapt v1 into target/resources.ap_, writes one R class
# per library package and tells Robolectric where the manifest and the resources are.
# Argument: the android-all jar (the ids of API 30+ framework resources are read from it).
set -euo pipefail
cd "$(dirname "$0")/.."
ANDROID_ALL=$1
FW=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
W=$T/aar-work
GEN=$T/generated-sources/r
rm -rf "$W" "$GEN"
mkdir -p "$W/gen" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# Unpacks an AAR into $W and its jars into the given class folder; prints the unpacked folder.
unpack() {
  local d=$W/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  echo "$d"
}

main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep . | grep -vxF "$main_aars" || true)
for a in $test_aars; do unpack "$a" "$T/test-classes" > /dev/null; done
libs=()
for a in $main_aars; do libs+=("$(unpack "$a" "$T/classes")"); done

# The app's resources, staged: aapt v1 has no navigation type, so graphs become xml resources
# that a navigation item points at.
cp -r src/main/res "$W/app-res"
if [ -d "$W/app-res/navigation" ]; then
  mkdir -p "$W/app-res/xml"
  {
    echo '<resources>'
    for f in "$W"/app-res/navigation/*.xml; do
      n=$(basename "$f" .xml)
      mv "$f" "$W/app-res/xml/$n.xml"
      echo "<item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'
  } > "$W/app-res/values/navigation.xml"
  rmdir "$W/app-res/navigation"
fi

# Rewrites the aapt2-only syntax of the AARs' resources into what aapt v1 reads.
res_dirs=()
for d in "${libs[@]}"; do
  [ -d "$d/res" ] || continue
  res_dirs+=(-S "$d/res")
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
    s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
      my ($o, $b, $c) = ($1, $2, $3); my %seen;
      $b =~ s{(<attr name="([^"]+)"\s*/>)}{$seen{$2}++ ? "" : $1}ge; "$o$b$c"}gse;
  ' {} +
  macros=$(find "$d/res" -path '*/values*' -name '*.xml' -exec \
    perl -0ne 'print "$1\t$2\n" while m{<macro name="([^"]+)">([^<]*)</macro>}g' {} +)
  if [ -n "$macros" ]; then
    echo "$macros" > "$W/macros.txt"
    find "$d/res" -name '*.xml' -exec perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $m, "<", "'"$W"'/macros.txt"; while (<$m>) { chomp; my ($k, $v) = split /\t/; $M{$k} = $v } }
      s{\s*<macro name="[^"]+">[^<]*</macro>}[]g;
      s{\@macro/([A-Za-z0-9_]+)}{$M{$1}}g;
    ' {} +
  fi
  find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
done

# Framework resources newer than the API 29 framework-res.apk, declared with their real ids.
ids() { javap -cp "$ANDROID_ALL" -constants "android.R\$$1" | perl -ne 'print "$1 $2\n" if /int (\w+) = (-?\d+)/'; }
ids attr > "$W/attr-ids.txt"
ids color > "$W/color-ids.txt"
mkdir -p "$W/extras/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/extras/AndroidManifest.xml"
{
  echo '<resources>'
  for a in lStar; do
    printf '<attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$(awk -v n=$a '$1==n{print $2}' "$W/attr-ids.txt")"
  done
  grep -rhoE --include='*.xml' '@android:color/system_[a-z0-9_]+' "$W" | sort -u | sed 's#.*/##' | while read -r c; do
    printf '<color name="%s">#000000</color><public type="color" name="%s" id="0x%08x"/>\n' "$c" "$c" "$(awk -v n=$c '$1==n{print $2}' "$W/color-ids.txt")"
  done
  echo '</resources>'
} > "$W/extras/res/values/values.xml"
aapt package -f -x -M "$W/extras/AndroidManifest.xml" -S "$W/extras/res" -I "$FW" -F "$W/extras.apk" 2> /dev/null

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S "$W/app-res" "${res_dirs[@]}" -I "$FW" -I "$W/extras.apk" \
  -J "$W/gen" --output-text-symbols "$W/gen" -F "$T/resources.ap_" > "$W/aapt.log" 2>&1 ||
  { grep -v 'entry index\|^ResourceType\|^warning' "$W/aapt.log"; exit 1; }

# One R class per library package, holding the fields of its R.txt with the linked values.
for d in "${libs[@]}"; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  out=$GEN/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { t[$2] = 1; k = $2 " " $3; if (k in v) f[$2] = f[$2] "    public static " $1 " " $3 " = " v[k] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (ty in t) print "  public static final class " ty " {\n" f[ty] "  }"
      print "}"
    }' "$W/gen/R.txt" "$d/R.txt" > "$out"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.valrivia
EOF
