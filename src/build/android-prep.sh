set -eu
AAPT=$1; FRAMEWORK=$2; MAIN=$3; OUT=$4
GEN="$OUT/generated-sources/r"
APK="$OUT/aapt/resources.ap_"

rm -rf "$OUT/aars" "$GEN" "$OUT/aapt"
mkdir -p "$GEN" "$OUT/aapt" "$OUT/classes" "$OUT/test-classes"

for kind in main test; do
  [ "$kind" = main ] && dest="$OUT/classes" || dest="$OUT/test-classes"
  for f in "$OUT"/aar-files/$kind/*.aar; do
    [ -f "$f" ] || continue
    # aar-files/test holds every AAR; keep only the test-only ones there
    [ "$kind" = test ] && [ -f "$OUT/aar-files/main/$(basename "$f")" ] && continue
    d="$OUT/aars/$kind/$(basename "$f" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && jar xf "$j" && rm -rf META-INF)
    done
  done
done

set -- -S "$MAIN/res"           # app resources first: leftmost -S wins
PKGS=""
for d in "$OUT"/aars/main/*; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | sed 's/package="\(.*\)"/\1/')
  case ":$PKGS:" in *":$p:"*) ;; *) [ -n "$p" ] && PKGS="$PKGS${PKGS:+:}$p" ;; esac
done
[ -d "$MAIN/assets" ] && set -- "$@" -A "$MAIN/assets"

echo "aapt: extra packages $PKGS"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK" \
  --extra-packages "$PKGS" \
  "$@"
