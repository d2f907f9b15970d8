#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars/<scope>/<artifactId>.aar.
#  1. unzip every AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#     (test-scoped AARs, i.e. androidx.test:monitor from Robolectric, into target/test-classes)
#  2. aapt (v1, Debian) compiles app res + every AAR's res against the API-29 framework-res.apk into
#     target/resources.ap_ (loaded by Robolectric) and writes R.java for the app and each library package.
set -euo pipefail
cd "$(dirname "$0")"
T=$(realpath --relative-to=. "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar/ids/values $T/classes $T/test-classes $T/generated-sources/r $T/tmp

res=(-S src/main/res)   # first -S wins on duplicate resources, so the app goes first
pkgs=()
for aar in $T/aars/*/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  out=$T/classes; [[ $aar == $T/aars/test/* ]] && out=$T/test-classes
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $T/test-classes ] && continue
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, and format="" on android: attrs in styleables
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  # a library gets its own R class if its R.txt lists any symbol
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# aapt v1 wants every @id/x declared up front, even when another file creates it with @+id/x
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/aar/ids/values/ids.xml
res+=(-S $T/aar/ids)

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
