#!/usr/bin/env bash
# Before the app compiles: copies ../src/main/java into $1/java, less the first-commit files that
# README.md lists under "Out of the build", then has Debian's aapt write the R classes and package
# the resources (with the AARs' res/) that Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars="$root/aars/target/aars"

# Sources: the README's list is the one place that names what stays out.
sed -n '/^## Out of the build/,/^## /p' "$root/README.md" | sed -n 's/^- `\([^`]*\.java\)`.*/\1/p' > "$target/excluded.txt"
if [ -n "${EXCLUDED_LIST:-}" ]; then cp "$EXCLUDED_LIST" "$target/excluded.txt"; fi  # a developer's own trial list
rm -rf "$target/java"; mkdir -p "$target/java"
(cd "$root/src/main/java" && find . -name '*.java' | sed 's|^\./||' | grep -vxFf "$target/excluded.txt" | tar -cf - -T -) | tar -C "$target/java" -xf -

# Resources: the project's first, then each AAR's; R for the project's packages and the AARs'.
args=(); packages=com.alvovo.vellalix:com.mirito.component.developmodel:com.quabevik.libmarsview:com.teldalia.analytics
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
