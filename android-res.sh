#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin copied the AARs:
#   target/aar/main/*.aar  (compile scope)      target/aar/test/*.aar  (all scopes, incl. test-only AARs)
# 1. explodes each AAR, unzips its classes.jar (+ libs/*.jar) into target/classes (main) or
#    target/test-classes (test-only AARs such as androidx.test:monitor that Robolectric needs);
# 2. runs Debian's aapt over the app's res/ plus every AAR's res/, writing R.java for the app package and
#    (--extra-packages) for every AAR's manifest package, and the compiled resources apk target/resources.ap_.
set -euo pipefail
cd "${1:?usage: android-res.sh <project basedir>}"
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar/exploded" "$T/generated-sources/r"
mkdir -p "$T/aar/exploded" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# unzip if present, else the JDK's jar tool (always there where Maven runs)
unz() { # $1 = zip file, $2 = destination directory
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    local zip; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    mkdir -p "$2" && (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$zip")
  fi
}

res_args=()
extra_pkgs=()
explode() { # $1 = aar, $2 = where its classes go
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/exploded/$name"
  [ -d "$dir" ] && return 1
  mkdir -p "$dir"
  unz "$aar" "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unz "$jar" "$dest"
  done
  return 0
}
for aar in "$T"/aar/main/*.aar; do
  explode "$aar" "$T/classes"
  dir="$T/aar/exploded/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$T"/aar/test/*.aar; do
  explode "$aar" "$T/test-classes" || true   # already exploded as a main AAR
done

# com.bririvan.game reads the same resources as nuosuhardwrite.running_game.R; com.bririvan.service.R is
# hand-written, its numbers pinned in res/values/public.xml
extra_pkgs+=(nuosuhardwrite.running_game)
extra=$(IFS=:; echo "${extra_pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
"$AAPT" package -f -m \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --auto-add-overlay \
  "${assets[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
