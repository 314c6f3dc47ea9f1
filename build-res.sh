#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path (target/classes,
# or target/test-classes for androidx.test), their res and the app's res go through Debian's aapt,
# which writes R.java for every package and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; X=$T/aar/x; mkdir -p $X $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/r-lib
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    out=$T/classes; case $n in androidx.test.*) out=$T/test-classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    # aapt v1 reads <id name=".."/> only as <item type="id" name=".."/>
    [ -d "$d/res" ] && grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/' || true
    rm -f "$d"/res/layout*/material_clock* "$d"/res/layout*/material_*timepicker* "$d"/res/layout*/material_radial_view_group*
  fi
  case $n in androidx.test.*|androidx.constraintlayout.*) continue;; esac
  [ -s "$d/R.txt" ] && [ -d "$d/res" ] || continue
  res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r-lib -F $T/resources.ap_
# The app's R is a source for kotlinc and javac; the libraries' R classes (large) are compiled here,
# again only when the resource ids change.
mkdir -p $T/generated-sources/r/com/solnerix/travel/austria
mv $T/r-lib/com/solnerix/travel/austria/R.java $T/generated-sources/r/com/solnerix/travel/austria/
sum=$(find $T/r-lib -name R.java | sort | xargs cat | md5sum)
if [ "$sum" != "$(cat $T/r-lib.md5 2>/dev/null)" ]; then
  javac -nowarn -d $T/classes $(find $T/r-lib -name R.java) && echo "$sum" > $T/r-lib.md5
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solnerix.travel.austria
P
