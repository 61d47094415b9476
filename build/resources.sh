#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars and target/test-aars, puts their
# classes on the class paths (target/classes, target/test-classes), and makes the
# R classes of the app and of every library package with Debian's aapt 1.
set -euo pipefail
base=$1
target=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw is missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # folder of copied AARs, class output folder
    mkdir -p "$2"
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -e "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            # aapt 1 refuses two newer forms: a format on framework attrs (constraintlayout 2.x)
            # and the <id> tag (lifecycle 2.3, savedstate 1.1)
            if [ -d "$dir/res/values" ]; then sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name=/<item type="id" name=/g' "$dir"/res/values/*.xml; fi
            touch "$dir/.done"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
for aar in "$target"/jetifier/*.aar; do
    name=$(basename "$aar" .aar)
    if [ ! -e "$target/aars/$name-jetified/$name.aar" ]; then
        mkdir -p "$target/aars/$name-jetified"
        java -cp "$(ls "$target"/jetifier/*.jar | paste -sd:)" "$base/build/Jetify.java" "$aar" "$target/aars/$name-jetified/$name.aar"
    fi
done
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

args=() ; pkgs=()
for dir in "$target"/aars/*/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com\.talbedor\.app$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    -S "$base/src/main/res" "${args[@]}" -A "$base/src/main/assets" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/app-resources.apk"
