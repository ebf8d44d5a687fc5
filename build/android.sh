#!/bin/bash
# Called by the pom (generate-sources): $1 = the main AARs, $2 = the test AARs (space-separated).
# Unpacks the AARs' classes into target/classes (test ones into target/test-classes), runs aapt on
# the app's and the libraries' resources to make R.java and target/resources.ap_, writes each
# library package's R on the app's ids, and the Robolectric config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $A/jars $T/classes $T/test-classes $GEN

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$A/$name
  [ -d "$dir" ] || unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [[ $name == refresh-* ]]; then
      cp "$jar" "$A/jars/$name.jar" # renamed to androidx by jarjar in the pom
    else
      unzip -qo "$jar" -d "$2"
    fi
  done
}
RES_ARGS=()
for aar in $1; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  if [ -d "$A/$name/res" ] && [ ! -d "$A/$name/res-aapt" ]; then
    # aapt v1 (API 29) refuses some newer resource forms: rewrite a copy.
    mkdir -p "$A/$name/res-aapt"
    (cd "$A/$name/res" && find . -type f ! -path './*-v3?/*' ! -path './*-v3?-*/*') | while read -r f; do
      mkdir -p "$A/$name/res-aapt/$(dirname "$f")"
      cp "$A/$name/res/$f" "$A/$name/res-aapt/$f"
    done
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$A/$name/res" || true)
    find "$A/$name/res-aapt" -name '*.xml' -print0 | MACROS=$macros xargs -0 -r perl -0pi -e '
      BEGIN { %m = ($ENV{MACROS} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) }
      s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
      s/\@macro\/([\w.]+)/$m{$1}/g;
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:\w+") format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:\w+")/<attr $1/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;
      s/<item name="android:lStar">[^<]*<\/item>\s*//g;
      s/\s+android:lStar="[^"]*"//g;
      s/="\@id\//="\@+id\//g;
      s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item type="dimen" name="$1" format="fraction">$2<\/item>/g;
      s/<target\b[^>]*>\s*<aapt:attr.*?<\/target>\s*//gs;
    '
  fi
  [ -d "$A/$name/res-aapt" ] && RES_ARGS+=(-S "$A/$name/res-aapt")
done
for aar in $2; do unpack "$aar" $T/test-classes; done

# The attr that the lStar styleables name now (a float, as android:lStar is).
mkdir -p $A/extra/values
echo '<resources><attr name="android_lStar" format="float"/></resources>' > $A/extra/values/attrs.xml

# The manifest that aapt and Robolectric read: without attributes newer than API 29.
sed -e 's#android:\(dataExtractionRules\|enableOnBackInvokedCallback\)="[^"]*"##g' \
    src/main/AndroidManifest.xml > $T/AndroidManifest.xml

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_ARGS[@]}" -S $A/extra -A src/main/assets -J "$GEN" -F $T/resources.ap_ \
  --output-text-symbols $T
R=$GEN/app/cylatix/sugar/R.java
sed -i 's/public static final class/public static class/' $R

# Each library package's R: its types extend the app's, so they share its ids.
write_r() { # package, types...
  local pkg=$1 dir; shift
  dir=$GEN/${pkg//.//}
  [ "$pkg" = app.cylatix.sugar ] && return
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in "$@"; do echo "  public static final class $t extends app.cylatix.sugar.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
}
for dir in $A/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  write_r "$pkg" $(awk '{print $2}' "$dir/R.txt" | sort -u | grep -xF -f <(awk '{print $2}' $T/R.txt | sort -u))
done
write_r com.yalantis.ucrop $(awk '{print $2}' $T/R.txt | sort -u)

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=app.cylatix.sugar
EOF
