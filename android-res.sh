#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes into target/classes, and runs Debian's aapt once
# over the app's and the AARs' resources: R.java for the app and for each library package, and the resource
# apk that Robolectric reads.  Usage: android-res.sh <package> <minSdk> <targetSdk>
set -euo pipefail
pkg=$1; min=$2; target=$3
T=target; AAR=$T/aar; GEN=$T/generated-sources/r; CLS=$T/classes
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$AAR" "$GEN"; mkdir -p "$AAR" "$GEN" "$CLS"
aars=(); IFS=: read -r -a aars < $T/aars.txt || true
resdirs=(); libs=()
for a in "${aars[@]}"; do
  [ -n "$a" ] || continue
  v=$(basename "$(dirname "$a")"); art=$(basename "$(dirname "$(dirname "$a")")")
  grp=$(basename "$(dirname "$(dirname "$(dirname "$a")")")")
  d=$AAR/$grp-$art-$v
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$CLS"
    for m in "$CLS"/META-INF/*.kotlin_module; do
      [ -f "$m" ] || continue
      case "$(basename "$m")" in aar-*) ;; *) mv "$m" "$CLS/META-INF/aar-$art-$(basename "$m")";; esac
    done
  done
  if [ -d "$d/res" ]; then
    # aapt2-only constructs that Debian's aapt (v1) does not read
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I "$FRAMEWORK" --min-sdk-version "$min" --target-sdk-version "$target" \
  -J "$GEN" --output-text-symbols $T -F $T/resources.ap_
# R for each library package: names from the AAR's R.txt, values from the app's R.txt
for d in "${libs[@]}"; do
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$pkg" ] || continue
  out=$GEN/${lp//.//}; mkdir -p "$out"
  [ -f "$out/R.java" ] && continue
  awk -v lp="$lp" '
    NR==FNR { key=$2" "$3; val[key]=$0; next }
    { key=$2" "$3; if (!(key in val)) next; split(val[key], f, " ");
      line=val[key]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line);
      t[$2]=t[$2] "    public static " ($1=="int[]" ? "int[] " : "int ") $3 " = " line ";\n" }
    END { printf "package %s;\npublic final class R {\n", lp;
          for (k in t) printf "  public static final class %s {\n%s  }\n", k, t[k]; print "}" }' \
    $T/R.txt "$d/R.txt" > "$out/R.java"
done
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
